package listener

import android.app.Activity
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.iap.entity.StartIapActivityResult

/** Opens the Huawei subscription page that the store handed out. */
internal class StartIapSuccessListener(private val activity: Activity) : OnSuccessListener<StartIapActivityResult> {
    override fun onSuccess(result: StartIapActivityResult) {
        result.startActivity(activity)
    }
}
