// Stand-in for Huawei HMS Core In-App Purchases, a billing service that is not rebuilt here. Written from
// the pay SDK's Huawei channel: the purchase environment is never ready, every call fails, and a
// purchase result reads as not paid.
package com.huawei.hms.iap

import android.content.Context
import android.content.Intent
import com.huawei.hmf.tasks.Task
import com.huawei.hmf.tasks.hmsNotAvailable
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult
import com.huawei.hms.iap.entity.IsEnvReadyResult
import com.huawei.hms.iap.entity.OwnedPurchasesReq
import com.huawei.hms.iap.entity.OwnedPurchasesResult
import com.huawei.hms.iap.entity.ProductInfoReq
import com.huawei.hms.iap.entity.ProductInfoResult
import com.huawei.hms.iap.entity.PurchaseIntentReq
import com.huawei.hms.iap.entity.PurchaseIntentResult
import com.huawei.hms.iap.entity.PurchaseResultInfo
import com.huawei.hms.iap.entity.StartIapActivityReq
import com.huawei.hms.iap.entity.StartIapActivityResult

object Iap {
    @JvmStatic
    fun getIapClient(context: Context): IapClient = IapClient()
}

class IapClient internal constructor() {

    fun isEnvReady(): Task<IsEnvReadyResult> = hmsNotAvailable("IAP")

    fun createPurchaseIntent(req: PurchaseIntentReq): Task<PurchaseIntentResult> = hmsNotAvailable("IAP")

    /** No purchase goes through here: the result is always "failed" (return code -1), unpaid. */
    fun parsePurchaseResultInfoFromIntent(data: Intent?): PurchaseResultInfo = PurchaseResultInfo(-1)

    fun consumeOwnedPurchase(req: ConsumeOwnedPurchaseReq): Task<ConsumeOwnedPurchaseResult> = hmsNotAvailable("IAP")

    fun startIapActivity(req: StartIapActivityReq): Task<StartIapActivityResult> = hmsNotAvailable("IAP")

    fun obtainProductInfo(req: ProductInfoReq): Task<ProductInfoResult> = hmsNotAvailable("IAP")

    fun obtainOwnedPurchases(req: OwnedPurchasesReq): Task<OwnedPurchasesResult> = hmsNotAvailable("IAP")
}
