/*
 * Bundles an optional Activity and an untyped payload for starting login.
 */
package app.payment

import android.app.Activity

data class LoginRequest(
    val activity: Activity? = null,
    val data: Any? = null,
)
