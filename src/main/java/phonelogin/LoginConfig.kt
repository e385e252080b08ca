package phonelogin

/**
 * The app's identity for the phone-login server, handed to PhoneLoginHelper.init.
 */
data class LoginConfig(
    val packageId: String,
    val lastVersionCode: Int,
    val lastVersionName: String,
    val channel: String,
    val deviceId: String,
    val sdkVersion: String,
)
