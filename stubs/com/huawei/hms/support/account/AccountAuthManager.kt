// Stand-in for Huawei HMS Core Account Kit, a sign-in service that is not rebuilt here. Written from the
// pay SDK's Huawei login: sign-in always reports that the service is not available.
package com.huawei.hms.support.account

import android.app.Activity
import android.content.Intent
import com.huawei.hmf.tasks.Task
import com.huawei.hmf.tasks.hmsNotAvailable
import com.huawei.hms.support.account.request.AccountAuthParams
import com.huawei.hms.support.account.result.AuthAccount
import com.huawei.hms.support.account.service.AccountAuthService

object AccountAuthManager {
    @JvmStatic
    fun getService(activity: Activity, params: AccountAuthParams): AccountAuthService = AccountAuthService()

    @JvmStatic
    fun parseAuthResultFromIntent(data: Intent?): Task<AuthAccount> = hmsNotAvailable("Account")
}
