package app.ui

import com.callaren.phonelogin.PhoneLoginHelper

/** The agreement links of the login dialogs: a key naming each page, and its address. */
object Constants {
    const val PRIVACY_POLICY_URL_CONFIG = "privacy_policy"
    const val USER_AGREEMENT_URL_CONFIG = "user_agreement"
    /**
     * These are getters, not copies, so each read returns mProtocolParams' current value.
     */
    val PRIVACY_POLICY_URL: String get() = PhoneLoginHelper.mProtocolParams.privacyPolicyUrl
    val USER_AGREEMENT_URL: String get() = PhoneLoginHelper.mProtocolParams.userAgreementUrl
}
