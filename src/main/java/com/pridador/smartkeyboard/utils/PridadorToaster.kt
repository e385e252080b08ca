package com.pridador.smartkeyboard.utils

import android.app.Application
import android.view.Gravity
import com.pridador.smartkeyboard.R
import D3.q_2

object PridadorToaster {
    fun init(application: Application) {
        // Initialisation runs only once; repeat calls are ignored.
        if (!q_2.f()) {
            q_2.b(application)
            q_2.g(Gravity.CENTER, 0, 0)
            q_2.k(R.layout.pridador_toast_view)
        }
    }

    fun showToastResId(valueID: Int) {
        q_2.m(valueID)
    }

    fun showToastText(value: CharSequence) {
        q_2.n(value)
    }
}
