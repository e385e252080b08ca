/*
 * Reads the app id from PhoneLoginHelper.params on each call and returns it untyped.
 */
package app.login

import com.callaren.phonelogin.PhoneLoginHelper

internal object AppIdProvider : Function0<Any?> {
    override fun invoke(): Any? = PhoneLoginHelper.params.appId()
}
