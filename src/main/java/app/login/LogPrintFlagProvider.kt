/*
 * Returns PhoneLoginHelper's log-print flag, read fresh on every call.
 */
package app.login

import com.callaren.phonelogin.PhoneLoginHelper

internal object LogPrintFlagProvider : Function0<Boolean> {
    override fun invoke(): Boolean = PhoneLoginHelper.isLogPrint()
}
