package phonelogin

/**
 * The agreement pages: servicePrivacyUrl is the user agreement, disclaimerUrl the privacy policy.
 * The pages read them as properties or as functions.
 */
data class ProtocolUrls(val servicePrivacyUrl: String, val disclaimerUrl: String) {
    val privacyPolicyUrl: String get() = disclaimerUrl
    val userAgreementUrl: String get() = servicePrivacyUrl

    fun privacyPolicyUrl(): String = disclaimerUrl
    fun userAgreementUrl(): String = servicePrivacyUrl
}
