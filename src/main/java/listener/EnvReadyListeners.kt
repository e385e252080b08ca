package listener

import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.iap.entity.IsEnvReadyResult
import com.tools.pay.platform.HuaweiIapManager

/** Huawei IAP can be used on this device: remembered, so later checks skip the call. */
internal class EnvReadySuccessListener(private val callback: (Result<Boolean>) -> Unit) : OnSuccessListener<IsEnvReadyResult> {
    override fun onSuccess(result: IsEnvReadyResult) {
        HuaweiIapManager.envReady = true
        callback(Result.success(true))
    }
}

internal class EnvReadyFailureListener(private val callback: (Result<Boolean>) -> Unit) : OnFailureListener {
    override fun onFailure(e: Exception) {
        HuaweiIapManager.envReady = false
        callback(Result.failure(e))
    }
}
