// Stand-in for Huawei HMS Core Account Kit: what a sign-in asks for.
package com.huawei.hms.support.account.request

class AccountAuthParams internal constructor(val scopes: Set<String>) {
    companion object {
        @JvmField
        val DEFAULT_AUTH_REQUEST_PARAM = AccountAuthParams(setOf("openid", "profile"))
    }
}

class AccountAuthParamsHelper(params: AccountAuthParams) {
    private val scopes = params.scopes.toMutableSet()

    fun setAuthorizationCode(): AccountAuthParamsHelper = also { scopes += "authorization_code" }

    fun setMobileNumber(): AccountAuthParamsHelper = also { scopes += "mobile_number" }

    fun createParams(): AccountAuthParams = AccountAuthParams(scopes.toSet())
}
