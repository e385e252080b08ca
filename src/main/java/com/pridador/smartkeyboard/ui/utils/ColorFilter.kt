/*
 * Builds a black overlay filter whose alpha comes from a 0–100 percentage.
 */
package com.pridador.smartkeyboard.ui.utils

import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

fun createAlphaFilter(percentage: Int): ColorFilter {
    // Integer division truncates, for example 50 → 12750 / 100 = 127.
    val value = (percentage * 255) / 100
    return PorterDuffColorFilter(
        Color.argb(value, 0, 0, 0),
        PorterDuff.Mode.SRC_OVER
    )
}
