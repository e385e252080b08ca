/*
 * Asks the shared auth helper to accelerate its login page; throws if the helper is unset.
 */
package app.login

import auth.AuthHolder
import common.TokenListener

object AccelerateLoginJob {
    fun accelerate() {
        AuthHolder.helper!!.accelerateLoginPage(5000, TokenListener())
    }
}
