package com.callaren.phonelogin.widget

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText
import android.widget.FrameLayout
import app.ui.KeyboardUtils

/**
 * The code page's root: a touch outside the focused input hides the soft keyboard.
 */
class PlHideBordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val focused = findFocus()
        if (ev.action == MotionEvent.ACTION_DOWN && focused is EditText) {
            val rect = Rect()
            focused.getGlobalVisibleRect(rect)
            if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                KeyboardUtils.hideKeyboard(context as? Activity)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
