package payment

import com.huawei.hmf.tasks.OnFailureListener

/** A Huawei purchase intent could not be made: the purchase fails. */
internal class PurchaseFailureListener(private val callback: (Result<Boolean>) -> Unit) : OnFailureListener {
    override fun onFailure(e: Exception) {
        callback(Result.failure(e))
    }
}
