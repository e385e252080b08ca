/*
 * On privacy confirmation, marks the agree checkbox selected if the binding exists, then sends the
 * SMS code.
 */
package app.login

import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag

class PrivacyConfirmCallback(private val frag: PlPhoneInputFrag) : Function0<Unit> {
    override fun invoke() {
        frag.binding?.multipleIvAgree?.isSelected = true
        frag.sendSmsCode()
    }
}
