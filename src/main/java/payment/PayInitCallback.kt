package payment

import app.model.User

/** The end of PaySdk.init's user fetch: isSuccess with the user, or false and null. */
interface PayInitCallback {
    fun onInitResult(isSuccess: Boolean, user: User?)
}
