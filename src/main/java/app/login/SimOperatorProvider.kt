/*
 * Returns the SIM operator string from the telephony service, reading NetworkMonitor's lazyMonitor
 * value first.
 */
package app.login

import android.telephony.TelephonyManager

import com.callaren.phonelogin.PhoneLoginHelper

import app.ui.NetworkMonitor

internal object SimOperatorProvider : Function0<String> {
    override fun invoke(): String {
        // The result is unused; the read happens on every call, before the telephony lookup.
        NetworkMonitor.lazyMonitor.value
        // The cast sits outside the try, so a missing service throws instead of falling back.
        val manager = PhoneLoginHelper.application.getSystemService("phone") as TelephonyManager

        // Falls back to "0" when the operator cannot be read.
        return try {
            manager.simOperator
        } catch (e: Exception) {
            "0"
        }
    }
}
