/*
 * Implements PaymentService for Huawei IAP. Payment and login requests are checked here, then
 * handed to HuaweiIapManager. SKU syncing fills each matching Sku's productInfo from queried
 * product details. A payment goes through checkEnv as a HuaweiPurchase that wraps a
 * PurchaseResultLambda, which reports the outcome to the PaymentCallback. The Int price type codes
 * built in startPay are the same ones syncSkus passes to queryProductDetails.
 */
package com.tools.pay.platform

import listener.LoginListener
import app.model.Sku
import app.payment.LoginRequest
import app.payment.PaymentCallback
import app.payment.PaymentService
import app.payment.PayRequest
import android.app.Activity
import com.huawei.hms.jos.JosApps
import com.tools.pay.PaySdk
import com.tools.pay.huawei.R
import kotlin.Result

object Huawei : PaymentService {

    override fun startPay(request: PayRequest, callback: PaymentCallback) {
        val activity = request.activity
        val productId = request.sku.productId ?: ""
        // Both parameter failures report -99 with the same message, so a missing activity and a
        // blank product id look alike; a null productId counts as blank.
        if (activity == null) {
            callback.onFail(-99, PaySdk.context.getString(R.string.pay_sdk_huawei_param_fail))
            return
        }
        if (productId.isEmpty()) {
            callback.onFail(-99, PaySdk.context.getString(R.string.pay_sdk_huawei_param_fail))
            return
        }
        // Huawei IAP price type: 0 consumable, 1 non-consumable, 2 subscription
        val priceType = when (request.sku.productType) {
            3 -> 0
            1 -> 1
            else -> 2
        }
        val hwe = PurchaseResultLambda(callback, priceType)
        HuaweiIapManager.checkEnv(HuaweiPurchase(productId, priceType, hwe, activity))
    }

    override fun startLogin(request: LoginRequest, listener: LoginListener?) {
        val activity = request.activity
        // A finishing or destroyed activity is rejected like a missing one, before any login call.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            listener?.onFail(-99, "", PaySdk.context.getString(R.string.pay_sdk_huawei_auth_fail))
            return
        }
        HuaweiIapManager.loginSilently(activity, listener)
    }

    override suspend fun syncSkus(autoQueryThirdSku: Boolean, skus: List<Sku>) {
        super.syncSkus(autoQueryThirdSku, skus)
        if (!autoQueryThirdSku) return

        // Filter skus to query based on platform
        val currentPlatform = getApiVersion()
        // Only SKUs whose platform equals 5, the getApiVersion value, are queried. SKUs of a type
        // other than 1, 2 or 3 are never queried, and a null productId is sent as an empty string.
        val skusToQuery = skus.filter { it.platform == currentPlatform }
        if (skusToQuery.isEmpty()) return

        // Query inApp Subscriptions
        val subscriptionSkus = skusToQuery.filter { it.productType == 2 }
        queryProductDetails(skusToQuery, 2, subscriptionSkus.map { it.productId ?: "" })

        // Query consumables
        val consumableSkus = skusToQuery.filter { it.productType == 3 }
        queryProductDetails(skusToQuery, 0, consumableSkus.map { it.productId ?: "" })

        // Query non-consumables
        val nonConsumableSkus = skusToQuery.filter { it.productType == 1 }
        queryProductDetails(skusToQuery, 1, nonConsumableSkus.map { it.productId ?: "" })
    }

    override fun getApiVersion(): Int {
        return 5
    }

    // Querying product details
    private suspend fun queryProductDetails(skus: List<Sku>, productType: Int, ids: List<String>) {
        if (ids.isEmpty()) return
        val pis = HuaweiIapManager.queryProductInfo(productType, ids)
        // Each returned ProductInfo goes to the first SKU with that productId in the whole
        // filtered list, so among duplicate ids only the first is filled.
        pis.forEach { pi ->
            skus.firstOrNull { it.productId == pi.productId }?.productInfo = pi
        }
    }

    fun signIn(openHuaweiLoginPage: Boolean, callback: (Result<Boolean>) -> Unit) {
        HuaweiIapManager.checkEnv(LoginCallbackLambda(callback, openHuaweiLoginPage))
    }

    fun checkAppUpdate2(activity: Activity) {
        val client = JosApps.getAppUpdateClient(activity)
        client.checkAppUpdate(activity, UpdateCheckCallback(activity))
    }

    fun openSubscriptionPage(activity: Activity, productId: String?) {
        HuaweiIapManager.startSubscription(activity, productId)
    }
}
