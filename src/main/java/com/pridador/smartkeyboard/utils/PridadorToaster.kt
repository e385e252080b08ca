/*
 * Wraps the Toaster library. init configures it only once, with centered gravity and the app's
 * toast layout, and ignores repeat calls. The show methods take a string resource id or text.
 */
package com.pridador.smartkeyboard.utils

import android.app.Application
import android.view.Gravity
import com.pridador.smartkeyboard.R
import com.hjq.toast.Toaster

object PridadorToaster {
    fun init(application: Application) {
        if (!Toaster.isInit()) {
            Toaster.init(application)
            Toaster.setGravity(Gravity.CENTER, 0, 0)
            Toaster.setView(R.layout.pridador_toast_view)
        }
    }

    fun showToastResId(valueID: Int) {
        Toaster.show(valueID)
    }

    fun showToastText(value: CharSequence) {
        Toaster.show(value)
    }
}
