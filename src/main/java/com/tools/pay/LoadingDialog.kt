package com.tools.pay

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/** The pay SDK's wait indicator while a payment starts. */
class LoadingDialog(activity: Activity) : Dialog(activity) {
    init {
        // The dialog shows only a spinner, with no title, text or buttons.
        setContentView(ProgressBar(activity))
        // Back and outside taps do not close it, so whoever shows it must call dismiss.
        setCancelable(false)
    }
}
