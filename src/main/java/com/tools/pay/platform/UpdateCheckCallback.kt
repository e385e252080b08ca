/*
 * Receives Huawei app update check notifications but does nothing with them, since all four
 * callback methods are empty.
 */
package com.tools.pay.platform

import android.app.Activity
import android.content.Intent
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack

class UpdateCheckCallback(private val activity: Activity) : CheckUpdateCallBack {

    override fun onUpdateInfo(intent: Intent?) {
    }

    override fun onMarketInstallInfo(intent: Intent?) {
    }

    override fun onMarketStoreError(responseCode: Int) {
    }

    override fun onUpdateStoreError(responseCode: Int) {
    }

}
