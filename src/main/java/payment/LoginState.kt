package payment

import com.tools.pay.PayCache

/** The user the pay SDK has on this device, and whether that user logged in through a channel. */
class LoginState(val userId: String, val loggedIn: Boolean) {
    companion object {
        /** null until the pay server has given this device a user */
        val current: LoginState?
            get() = PayCache.userId?.let { LoginState(it, PayCache.isLoggedIn) }
    }
}
