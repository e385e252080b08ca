package core

/**
 * Start and failure of a sign-in with a pay channel. The channels report the failure under
 * different names; all of them end in onError.
 */
interface AuthCallback {
    /**
     * Does nothing unless a channel overrides it.
     */
    fun onStart() {}

    fun onError(code: Int, messageInfo: String, message: String)

    /**
     * Forwards to onError with the same arguments.
     */
    fun onFail(code: Int, messageInfo: String, message: String) = onError(code, messageInfo, message)

    /**
     * Forwards to onError, so a result reported this way counts as a failure.
     */
    fun onResult(code: Int, messageInfo: String, message: String) = onError(code, messageInfo, message)
}
