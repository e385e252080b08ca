/*
 * Repeats the parameter fetch and routing of Alipay.startAuth for a SuccessCallback, with the
 * activity passed on its own: empty parameters fail with -99, a true Boolean in request.data adds
 * half-screen auth, and the auth_type marker picks openAuthPage or authWithSdk.
 */
package com.tools.pay.platform

import android.app.Activity
import com.tools.pay.PaySdk
import com.tools.pay.R
import com.tools.pay.net.Request
import app.payment.LoginRequest
import core.SuccessCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SignParamsAuthFlow(
    val callback: SuccessCallback?,
    val request: LoginRequest,
    val activity: Activity,
){
    suspend fun run() {
        val result = Request.fetchAuthParams()

        var authParams = result?.authParams ?: ""
        if (authParams.isEmpty()) {
            callback?.onError(
                -99,
                "",
                PaySdk.context.getString(R.string.pay_sdk_alipay_param_fail),
            )
            return
        }
        if ((request.data as? Boolean) == true) {
            authParams += "&halfScreenAuth=true"
        }
        if (authParams.contains("auth_type=PURE_OAUTH_SDK")) {
            Alipay.openAuthPage(activity, authParams, callback)
        } else {
            // authV2 inside authWithSdk blocks, hence Dispatchers.Default; there is no
            // activity-state check or onStart here.
            withContext(Dispatchers.Default) {
                Alipay.authWithSdk(activity, authParams, callback)
            }
        }
    }
}
