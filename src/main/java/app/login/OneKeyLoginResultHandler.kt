/*
 * Returns a handler for the one-key login response: code 200 reports success and closes the auth
 * page, and any other outcome reports failure, opens the SMS login page and then closes the auth
 * page.
 */
package app.login

import android.app.Activity
import auth.AuthHolder
import app.ui.Logger
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import com.callaren.phonelogin.page.PlNoteLoginActivity

internal fun OneKeyLoginResultHandler(activity: Activity): (OneKeyLoginResultBean?) -> Unit = { info ->
    Logger.log("成功 = ${info}} ")
    if (info?.message?.code == 200) {
        Logger.debug("PhoneLoginHelper", "onTokenSuccess onSuccess and refresh")
        PhoneLoginHelper.mPlCallback?.onSuccess("one_key_login")
        AuthHolder.authHelper?.quitLoginPage()
    } else {
        // A null response, message or code gives a null string here, which is reported as a
        // network error instead of a server error.
        val errCode = info?.message?.code?.toString()
        if (errCode != null) {
            Logger.debug("PhoneLoginHelper", "onTokenSuccess onSuccess fail ${info?.message}")
            // A null messageInfo is rendered by the template as the text "null".
            PhoneLoginHelper.mPlCallback?.onFailure(
                "one_key_login",
                "${info?.message?.code}",
                "${info?.message?.messageInfo}",
                ""
            )
        } else {
            Logger.debug("PhoneLoginHelper", "onTokenSuccess onSuccess fail NET_ERR_CODE")
            PhoneLoginHelper.mPlCallback?.onFailure("one_key_login", "-1", "-1", "net_err")
        }
        // Fall back to the SMS code login page
        PlNoteLoginActivity.navigate(activity)
        // Runs after navigate on both failure paths, the same order as in the error handler.
        AuthHolder.authHelper?.quitLoginPage()
    }
}
