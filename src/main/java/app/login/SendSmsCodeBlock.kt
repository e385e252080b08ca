/*
 * Requests an SMS verification code for a phone number inside a coroutine and reports the outcome
 * through toasts, the shared login callback and navigation. It shows the fragment's loading state,
 * builds a request bean, and calls the login API created from the shared Retrofit instance. It
 * then branches on the response message code: 200 reports success and navigates with the extra
 * phone; 401 and other codes report an error; a missing result or message counts as a network
 * error. Cancellation is rethrown, and any other exception becomes a null result.
 */
package app.login

import android.os.Bundle
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import api.LoginApi
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import app.ui.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class SendSmsCodeBlock(
    private val frag: PlPhoneInputFrag,
    private val phoneNumber: String,
    private val extraPhone: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        frag.showLoading()
        val request =
            OneKeyLoginRequestBean().apply {
                this.phoneNumber = this@SendSmsCodeBlock.phoneNumber
            }
        Logger.i("PhoneLoginHelper", "phone-get-verify:${request.phoneNumber}")
        val retrofit = PhoneLoginHelper.mRetrofit
        val result: OneKeyLoginResultBean? =
            try {
                // This yields null rather than throwing when mRetrofit is null, which ends in the
                // network-error branch.
                retrofit?.create(LoginApi::class.java)?.requestVerify(PhoneLoginHelper.params.appKey(), PhoneLoginHelper.params.appSecret(), "android", 8, request
                )
            } catch (ex: CancellationException) {
                // Cancellation is rethrown so the coroutine stops instead of being reported as a
                // failed request.
                throw ex
            } catch (ex: Exception) {
                null
            }

        // The -100 value is only logged, for example when the request failed; the branches below
        // test the message itself.
        val verifyResultCode = result?.message?.code ?: -100
        Logger.i("PhoneLoginHelper", "phone-getVerifyResultCode:$verifyResultCode")
        result?.message?.also {
            when (it.code) {
                200 -> {
                    Toast.makeText(frag.requireContext(), R.string.str_pl_verify_suc, Toast.LENGTH_SHORT).show()
                    PhoneLoginHelper.mPlCallback?.onSuccess()
                    try {
                        // A navigation failure is swallowed, so success has already been reported
                        // even if the destination can't be reached.
                        frag.findNavController()
                            .navigate(R.id.pn_power_to_target_survey, Bundle().apply { putString("extra_phone", extraPhone) })
                    } catch (_: Exception) {}
                }
                401 -> {
                    PhoneLoginHelper.mPlCallback?.onError(it.code.toString(), it.messageInfo ?: "", "")
                    val toastStr =
                        if ("H4002" == it.messageInfo) {
                            R.string.str_pl_verify_time_space_short_text
                        } else {
                            R.string.str_pl_verify_fail
                        }
                    Toast.makeText(frag.requireContext(), toastStr, Toast.LENGTH_SHORT).show()
                }
                else -> {
                    PhoneLoginHelper.mPlCallback?.onError(it.code.toString(), it.messageInfo ?: "", "")
                    Toast.makeText(frag.requireContext(), R.string.str_pl_verify_fail, Toast.LENGTH_SHORT).show()
                }
            }
        } ?: run {
            Toast.makeText(frag.requireContext(), R.string.str_pl_verify_fail, Toast.LENGTH_SHORT).show()
            PhoneLoginHelper.mPlCallback?.onError("-1", "-1", "net_err")
        }
        frag.hideLoading()
    }

}
