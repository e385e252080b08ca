// Stand-in for Huawei HMS Core: the status of an HMS call, which can open HMS's own page.
package com.huawei.hms.support.api.client

import android.app.Activity

class Status internal constructor(val statusCode: Int) {

    /** Would open HMS's page for the call; there is none here. */
    fun startResolutionForResult(activity: Activity, requestCode: Int) {
        throw IllegalStateException("HMS Core is not available here")
    }
}
