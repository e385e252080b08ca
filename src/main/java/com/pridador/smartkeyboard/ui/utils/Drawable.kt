package com.pridador.smartkeyboard.ui.utils

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable

/**
 * 创建并返回一个[RippleDrawable]对象。
 *
 * @param colors The color of the ripple effect.
 * @return The newly created [RippleDrawable].
 */
fun createRippleDrawable(colors: Int): RippleDrawable {
    // The opaque white mask keeps the ripple inside the bounds. Content is null, so only the
    // ripple is drawn.
    val colorStateList = ColorStateList.valueOf(colors)
    val whiteColor = ColorDrawable(Color.WHITE)
    return RippleDrawable(colorStateList, null, whiteColor)
}
