/*
 * Passes an AndroidX activity result to HuaweiIapManager.onActivityResult with the stored
 * activity, which may still be null, and request code 61001.
 */
package com.tools.pay.platform

import android.app.Activity
import androidx.activity.result.ActivityResult

class ActivityResultLambda protected constructor(): (ActivityResult) -> Unit {

    @JvmField
    var activity: Activity? = null

    override fun invoke(activityResult: ActivityResult) {
        HuaweiIapManager.onActivityResult(activity, 61001, activityResult.resultCode, activityResult.data)
    }
}
