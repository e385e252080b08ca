/*
 * Starts a Huawei IAP purchase once invoked with a successful result, building a PurchaseIntentReq
 * and attaching listeners that report to the callback. A failed result goes straight to the
 * callback, and no purchase starts.
 */
package com.tools.pay.platform

import android.app.Activity
import payment.PurchaseFailureListener
import payment.PurchaseSuccessListener
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.entity.PurchaseIntentReq
import com.tools.pay.PaySdk
import kotlin.Result

internal class HuaweiPurchase(
    private val productId: String,
    private val priceType: Int,
    private val callback: (Result<Boolean>) -> Unit,
    private val activity: Activity
) : (Result<Boolean>) -> Unit {

    fun startPurchase(result: Result<Boolean>) {
        if (result.isSuccess) {
            val req = PurchaseIntentReq()
            req.productId = productId
            req.priceType = priceType
            // The payload is the user id, or the token when the user id is null.
            req.developerPayload = PaySdk.getUserId() ?: PaySdk.getToken()
            val client = Iap.getIapClient(PaySdk.context)
            val task = client.createPurchaseIntent(req)
            // Only the success listener receives the activity, product id and price type.
            task.addOnSuccessListener(PurchaseSuccessListener(activity, callback, productId, priceType))
                .addOnFailureListener(PurchaseFailureListener(callback))
        } else {
            callback(result)
        }
    }

    override fun invoke(result: Result<Boolean>) {
        startPurchase(result)
    }
}
