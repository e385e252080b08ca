/*
 * Turns an Alipay AuthResult into either a server login or a failure callback to the optional
 * listener.
 */
package com.tools.pay

import pay.AuthResult
import listener.LoginListener

internal class AlipayAuthResultHandler(private val authResult: AuthResult, private val listener: LoginListener?) {
    suspend fun handle() {
        when (authResult.resultStatus) {
            "9000" -> {
                // A null code becomes empty and fails the check below.
                val authCode = authResult.authCode ?: ""
                if (authResult.resultCode == "200" && authCode.isNotEmpty()) {
                    // Type 1 with the auth code and no form body; login itself notifies the
                    // listener.
                    PayAuth.login(1, authCode, null, listener)
                } else {
                    listener?.onFailure(
                        authResult.resultCode.toIntOrNull() ?: -1,
                        "",
                        PaySdk.context.getString(R.string.pay_sdk_alipay_auth_fail)
                    )
                }
            }

            "6001" -> {
                listener?.onFailure(-2, "", PaySdk.context.getString(R.string.pay_sdk_alipay_auth_cancel))
            }

            else -> {
                // Other statuses pass their numeric value as the code, e.g. "4000" gives 4000, or
                // -1 if it is not numeric.
                listener?.onFailure(
                    authResult.resultStatus.toIntOrNull() ?: -1,
                    "",
                    PaySdk.context.getString(R.string.pay_sdk_alipay_auth_fail)
                )
            }
        }
    }
}
