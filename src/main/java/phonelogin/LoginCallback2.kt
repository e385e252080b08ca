package phonelogin

/**
 * What the app hears from the login pages; it overrides the events it needs.
 * type is "one_key_login" or "sms_login".
 */
open class LoginCallback2 {
    open fun onLoginSuccess(type: String) {}
    open fun onLoginError(type: String, code: String, reason: String, msg: String) {}
    open fun onUserClose(type: String) {}
    open fun onVerificationCodeSent() {}
    open fun onSmsCodeFail(code: String, reason: String, msg: String) {}
    open fun onOneKeyLoginShown() {}
    open fun onOneKeyLoginPageFail(aliCode: String, aliMsg: String) {}
    /** The Huawei button (pay channel 5) was pressed on a login page. */
    open fun onSmsAuthSwitch(type: String) {}
    /** The Honor button (pay channel 7) was pressed on a login page. */
    open fun onOneKeyAuthSwitch(type: String) {}
}
