package com.callaren.phonelogin.data

/**
 * The body of the login server's requests: the encrypted phone number, the SMS code, or the
 * carrier's token for one-key login.
 */
class OneKeyLoginRequestBean {
    var phoneNumber: String? = null
    var verifyCode: String? = null
    var accessToken: String? = null
}
