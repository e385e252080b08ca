package app.login

import androidx.activity.OnBackPressedCallback
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag

/** Back on the phone page closes the sheet, as its close button does. */
class PhoneInputBackCallback(private val frag: PlPhoneInputFrag) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // The close is reported before finish; if no callback is set, the page still closes.
        PhoneLoginHelper.mPlCallback?.onClose("sms_login")
        frag.requireActivity().finish()
    }
}
