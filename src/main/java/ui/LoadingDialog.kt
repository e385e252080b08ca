package ui

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/** A spinner shown while a request runs. */
class LoadingDialog(activity: Activity) : Dialog(activity) {
    init {
        setContentView(ProgressBar(activity))
        setCancelable(false)
    }
}
