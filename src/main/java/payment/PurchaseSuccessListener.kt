package payment

import android.app.Activity
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.iap.entity.PurchaseIntentResult
import log.PayLog

/** A Huawei purchase intent is ready: its checkout opens, and the result comes back as request 61001. */
internal class PurchaseSuccessListener(
    private val activity: Activity,
    private val callback: (Result<Boolean>) -> Unit,
    private val productId: String,
    private val priceType: Int,
) : OnSuccessListener<PurchaseIntentResult> {
    override fun onSuccess(result: PurchaseIntentResult) {
        PayLog.log("HuaweiIap purchase intent productId=$productId priceType=$priceType")
        try {
            result.status.startResolutionForResult(activity, 61001)
        } catch (e: Exception) {
            callback(Result.failure(e))
        }
    }
}
