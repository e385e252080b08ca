/*
 * Reads the app key from PhoneLoginHelper.params on each call and returns it untyped.
 */
package app.login

import com.callaren.phonelogin.PhoneLoginHelper

internal object AppKeyProvider : Function0<Any?> {
    override fun invoke(): Any? = PhoneLoginHelper.params.appKey()
}
