/*
 * Sends the one-key login request through the given API with the helper's app id and key,
 * "android" and the fixed argument 7, where the SMS submission passes 8.
 */
package app.login

import api.LoginApi
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean

internal suspend fun oneKeyLogin(api: LoginApi, bean: OneKeyLoginRequestBean): OneKeyLoginResultBean? =
    api.login(
        PhoneLoginHelper.params.appId(),
        PhoneLoginHelper.params.appKey(),
        "android",
        7,
        bean
    )
