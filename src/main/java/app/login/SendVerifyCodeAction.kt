/*
 * Requests a verification code for one phone number and reports the outcome through toasts and
 * PhoneLoginHelper's callback. It shows the fragment's loading state, then sends the request
 * through the Retrofit instance held by PhoneLoginHelper. The reply maps to one of three outcomes:
 * no usable reply, code 200, or any other code. Only success starts the fragment's countdown.
 * Every toast uses requireContext, so the fragment must still be attached when the reply arrives.
 */
package app.login

import android.widget.Toast

import kotlin.coroutines.cancellation.CancellationException

import api.LoginApi

import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag

import app.ui.Logger

internal class SendVerifyCodeAction(
    private val fragment: PlVerifyInputFrag,
    private val phone: String,
) {
    suspend operator fun invoke() {
        fragment.showLoading()
        val request = OneKeyLoginRequestBean().apply {
            phoneNumber = phone
        }

        Logger.log("PhoneLoginHelper", "get-verify:${request.phoneNumber}")
        // Any thrown failure yields a null response, and so does a missing Retrofit instance,
        // which leaves api null. Both are treated below as a network error.
        val response = try {
            val retrofit = PhoneLoginHelper.mRetrofit
            val api = retrofit?.create(LoginApi::class.java)
            api?.requestVerify(
                PhoneLoginHelper.params.appKey(),
                PhoneLoginHelper.params.appSecret(),
                "android",
                8,
                request,
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine stops instead of reporting a
            // network failure.
            throw e
        } catch (e: Exception) {
            null
        }

        // This value is used only for the log. The -100 marks a missing response or message, so a
        // failed request logs getVerifyResultCode:-100.
        val responseCode = response?.message?.code ?: -100
        Logger.log("PhoneLoginHelper", "getVerifyResultCode:$responseCode")
        val message = response?.message

        // A reply without a message is reported the same way as no reply at all, with a "-1",
        // "-1", "net_err" failure.
        if (response == null || message == null) {
            Toast.makeText(fragment.requireContext(), R.string.str_pl_verify_fail, Toast.LENGTH_SHORT).show()
            PhoneLoginHelper.mPlCallback?.onFailure("-1", "-1", "net_err")
        } else {
            val code = message.code
            // On code 200 the success callback fires before the countdown starts.
            if (code == 200) {
                Toast.makeText(fragment.requireContext(), R.string.str_pl_verify_suc, Toast.LENGTH_SHORT).show()
                PhoneLoginHelper.mPlCallback?.onSuccess()
                fragment.startVerifyCountDown()
            } else {
                // Every non-200 code is forwarded as text along with the message info, or with
                // empty text when the info is null. For example, code 500 gives onFailure("500",
                // info, "") and the generic failure toast.
                PhoneLoginHelper.mPlCallback?.onFailure(
                    code.toString(),
                    message.messageInfo ?: "",
                    "",
                )

                // Only code 401 with messageInfo "H4002" shows the interval-too-short toast. A 401
                // with any other info falls back to the generic failure toast.
                if (code == 401) {
                    if (message.messageInfo == "H4002") {
                        Toast.makeText(fragment.requireContext(), R.string.str_pl_verify_time_space_short_text, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(fragment.requireContext(), R.string.str_pl_verify_fail, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(fragment.requireContext(), R.string.str_pl_verify_fail, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Runs on every path except cancellation, since request errors are caught above.
        fragment.hideLoading()
    }
}
