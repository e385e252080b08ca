// Stand-in for Huawei HMS Core In-App Purchases: the requests the pay SDK fills in and the results it
// reads. No call succeeds here, so only PurchaseResultInfo is ever made by the stand-in.
package com.huawei.hms.iap.entity

import android.app.Activity
import com.huawei.hms.support.api.client.Status
import org.json.JSONObject

class PurchaseIntentReq {
    var productId: String? = null
    var priceType: Int = 0
    var developerPayload: String? = null
}

class ConsumeOwnedPurchaseReq {
    var purchaseToken: String? = null
}

class OwnedPurchasesReq {
    var priceType: Int = 0
}

class ProductInfoReq {
    var priceType: Int = 0
    var productIds: List<String>? = null
}

class StartIapActivityReq {
    var type: Int = 0
    var subscribeProductId: String? = null
}

/** A purchase as HMS describes it in JSON. */
class InAppPurchaseData(json: String) {
    private val data = JSONObject(json)
    val kind: Int get() = data.optInt("kind")
    val purchaseState: Int get() = data.optInt("purchaseState", -1)
    val purchaseToken: String? get() = data.optString("purchaseToken").ifEmpty { null }
}

class ProductInfo internal constructor(
    val productId: String?,
    val microsPrice: Long,
    val subSpecialPriceMicros: Long,
)

class PurchaseResultInfo internal constructor(
    val returnCode: Int,
    val inAppPurchaseData: String = "",
    val inAppDataSignature: String = "",
)

class IsEnvReadyResult internal constructor()

class ConsumeOwnedPurchaseResult internal constructor()

class PurchaseIntentResult internal constructor(val status: Status)

class StartIapActivityResult internal constructor() {
    fun startActivity(activity: Activity) {
        throw IllegalStateException("HMS Core is not available here")
    }
}

class ProductInfoResult internal constructor(val productInfoList: List<ProductInfo>?)

class OwnedPurchasesResult internal constructor(
    val inAppPurchaseDataList: List<String>?,
    val inAppSignature: List<String>?,
    val placedInappPurchaseDataList: List<String>?,
    val placedInappSignatureList: List<String>?,
    val itemList: List<String>?,
)
