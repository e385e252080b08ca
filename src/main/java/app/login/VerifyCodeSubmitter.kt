/*
 * Submits the phone number and SMS code as a login request with argument 8 and maps the response
 * to the login callback: code 200 reports success and closes the auth page and activity, other
 * codes report failure, and no response reports a network error.
 */
package app.login

import api.LoginApi
import auth.AuthHolder
import app.ui.Logger
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import kotlinx.coroutines.CancellationException

/**
 * Shows loading for the whole request; hideLoading runs on every path but cancellation because
 * request errors become null.
 */
internal suspend fun VerifyCodeSubmitter(frag: PlVerifyInputFrag, phone: String, verifyCode: String) {
    frag.showLoading()
    val mReqData = OneKeyLoginRequestBean()
    mReqData.phoneNumber = phone
    mReqData.verifyCode = verifyCode
    Logger.info("PhoneLoginHelper", "submitVerify:" + mReqData.phoneNumber)
    val bean: OneKeyLoginResultBean? = try {
        // A null Retrofit instance makes the whole call null, which is then handled like a failed
        // request.
        PhoneLoginHelper.mRetrofit?.create(LoginApi::class.java)?.login(
            PhoneLoginHelper.params.appId(),
            PhoneLoginHelper.params.appKey(),
            "android",
            8,
            mReqData
        )
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation still propagates; the broader catch below would
        // otherwise swallow it.
        throw e
    } catch (e: Exception) {
        null
    }
    // -100 is logged only when no code is available.
    Logger.info("PhoneLoginHelper", "checkVerifyCode:${bean?.message?.code ?: -100}")
    if (bean?.message != null) {
        if (bean.message?.code == 200) {
            PhoneLoginHelper.mPlCallback?.onSuccess("sms_login")
            // Errors while closing pages, such as requireActivity on a detached fragment, are
            // ignored so hideLoading still runs.
            try {
                AuthHolder.authHelper?.quitLoginPage()
                frag.requireActivity().finish()
            } catch (e: Exception) {
            }
        } else {
            // A message with a null code reports nothing to the callback.
            bean.message?.code?.let {
                PhoneLoginHelper.mPlCallback?.run {
                    onFailure("sms_login", it.toString(), "${bean.message?.messageInfo}", "")
                }
            }
        }
    } else {
        PhoneLoginHelper.mPlCallback?.onFailure("sms_login", "-1", "-1", "net_err")
    }
    frag.hideLoading()
}
