/*
 * Turns a purchase result into PaymentCallback calls: a success reports the pay_hw_suc statistic
 * before onSuccess, and any failure becomes onFail(-1) without the exception.
 */
package com.tools.pay.platform

import core.PayStatistics
import app.payment.PaymentCallback
import kotlin.Result

class PurchaseResultLambda(
    val callback: PaymentCallback,
    val priceType: Int
) : (Result<Boolean>) -> Unit {
    override fun invoke(result: Result<Boolean>) {
        if (result.isSuccess) {
            PayStatistics.report("pay_hw_suc")
            callback.onSuccess()
        } else {
            result.exceptionOrNull()
            callback.onFail(-1)
        }
    }
}
