package phonelogin

/**
 * The app's secret for the phone-login server; isSandBox picks the sandbox server's base URL.
 */
data class LoginSecret(val secret: String, val isSandBox: Boolean = false)
