package listener

import android.app.Activity
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.support.account.result.AuthAccount
import com.huawei.hms.support.account.service.AccountAuthService
import com.tools.pay.PayAuth
import com.tools.pay.platform.HuaweiIapManager
import kotlinx.coroutines.launch
import log.PayLog

/** The Huawei account signed in without a page: its authorisation code logs in to the pay server (type 5). */
internal class SilentSignInSuccessListener(
    private val activity: Activity,
    private val listener: LoginListener?,
) : OnSuccessListener<AuthAccount> {
    override fun onSuccess(result: AuthAccount) {
        HuaweiIapManager.getLifecycleScope(activity).launch {
            PayAuth.login(5, result.authorizationCode, null, listener)
        }
    }
}

/** No silent sign-in: the Huawei sign-in page opens; its result comes back as request 61002. */
internal class SilentSignInFailureListener(
    private val listener: LoginListener?,
    private val service: AccountAuthService,
    private val activity: Activity,
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        PayLog.log("huawei silentSignIn fail ($e), open sign-in page")
        HuaweiIapManager.loginCallback = listener
        activity.startActivityForResult(service.signInIntent, 61002)
    }
}
