// Stand-in for Huawei HMS Core app update check (JOS), a store service that is not rebuilt here: the check
// reports that the store is not available.
package com.huawei.hms.jos

import android.app.Activity
import android.content.Context
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack

object JosApps {
    @JvmStatic
    fun getAppUpdateClient(activity: Activity): AppUpdateClient = AppUpdateClient()
}

class AppUpdateClient internal constructor() {
    fun checkAppUpdate(context: Context, callback: CheckUpdateCallBack) {
        callback.onUpdateStoreError(STORE_NOT_AVAILABLE)
    }

    private companion object {
        const val STORE_NOT_AVAILABLE = -1
    }
}
