package listener

import app.model.User
import core.AuthCallback

/**
 * Login to the pay server through a pay channel: onStart, then onLoginSuccess with the user, or
 * onLoginFailed with the server's code, its messageInfo and a text to show. The pay SDK's parts
 * call the same events under their own names (onSuccess, onFailure, onError, onFail, onResult).
 */
interface LoginListener : AuthCallback {
    fun onLoginSuccess(user: User?)

    fun onLoginFailed(code: Int, messageInfo: String, message: String)

    fun onSuccess(user: User?) = onLoginSuccess(user)

    fun onFailure(code: Int, messageInfo: String, message: String) = onLoginFailed(code, messageInfo, message)

    override fun onError(code: Int, messageInfo: String, message: String) = onLoginFailed(code, messageInfo, message)
}
