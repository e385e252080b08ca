package core

/** A channel sign-in that only wants the authorisation code, without logging in to the pay server. */
interface SuccessCallback : AuthCallback {
    fun onSuccess(authCode: String)
}
