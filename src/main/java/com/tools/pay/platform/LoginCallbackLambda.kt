/*
 * Passes a sign-in result to the wrapped callback. Then, if openHuaweiLoginPage is set and the
 * exception is not a ClassNotFoundException, hands that exception to ignoreError; after a success,
 * the exception is null.
 */
package com.tools.pay.platform

import kotlin.Result

class LoginCallbackLambda(
    private val callback: (Result<Boolean>) -> Unit,
    private val openHuaweiLoginPage: Boolean
) : (Result<Boolean>) -> Unit {
    override fun invoke(result: Result<Boolean>) {
        callback(result)
        val e1 = result.exceptionOrNull()
        if (openHuaweiLoginPage && e1 !is ClassNotFoundException) {
            HuaweiIapManager.ignoreError(e1)
        }
    }
}
