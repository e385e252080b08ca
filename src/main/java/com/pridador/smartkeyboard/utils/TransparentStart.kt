package com.pridador.smartkeyboard.utils

import android.content.Context
import com.pridador.smartkeyboard.ui.activity.home.TransparentActivity

// Moved out of CommonKt.kt: CommonKt's other members are used by nearly every screen, and this
// one alone ties it to TransparentActivity (and so to the older MainActivity).

/**
 * 打开透明页面并传入文本
 */
fun startTransparentActivity(context: Context, text: String) {
    // The true flag is passed on every call, and callers can't change it.
    TransparentActivity.startActivity(context, text, true)
}
