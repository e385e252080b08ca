/*
 * Returns a handler for a failed one-key login request that reports a network error to the
 * callback, logs the message, opens the SMS login page and closes the auth page.
 */
package app.login

import android.app.Activity
import auth.AuthHolder
import app.ui.Logger
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.page.PlNoteLoginActivity

internal fun OneKeyLoginErrorHandler(activity: Activity): (Throwable) -> Unit = { err ->
    PhoneLoginHelper.mPlCallback?.onFailure("one_key_login", "-1", "-1", "net_err")
    Logger.log("失败 = ${err.message} ")
    // Fall back to the SMS code login page
    PlNoteLoginActivity.navigate(activity)
    AuthHolder.authHelper?.quitLoginPage()
}
