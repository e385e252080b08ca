/*
 * Reads the "extra_phone" argument from the fragment. It gives an empty string when the fragment
 * has no arguments or the key is missing.
 */
package app.login

import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag

internal class PhoneArgumentProvider(private val fragment: PlVerifyInputFrag) : Function0<String> {
    override fun invoke(): String = fragment.getArguments()?.getString("extra_phone", "") ?: ""
}
