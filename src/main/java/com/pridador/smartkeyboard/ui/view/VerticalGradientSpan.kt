package com.pridador.smartkeyboard.ui.view

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/**
 * Shades text top-to-bottom from startColor at the ascent to endColor at the descent, both
 * measured relative to the baseline.
 */
class VerticalGradientSpan(
    private val startColor: Int,
    private val endColor: Int
) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(tp: TextPaint) {
        // A new shader is built per draw so it follows the paint's current text size.
        tp.shader = LinearGradient(
            0f,
            tp.ascent(),
            0f,
            tp.descent(),
            startColor,
            endColor,
            Shader.TileMode.CLAMP
        )
    }
}
