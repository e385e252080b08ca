package com.pridador.smartkeyboard.ui.view

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/**
 * Shades text top-to-bottom from startColor at the ascent to endColor at the descent of a title's
 * first line: a text view draws it with its baseline at the font's top below y 0, and the shader
 * stands in those coordinates, not the baseline's.
 */
class VerticalGradientSpan(
    private val startColor: Int,
    private val endColor: Int
) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(tp: TextPaint) {
        // A new shader is built per draw so it follows the paint's current text size.
        val metrics = tp.fontMetrics
        tp.shader = LinearGradient(
            0f,
            metrics.ascent - metrics.top,
            0f,
            metrics.descent - metrics.top,
            startColor,
            endColor,
            Shader.TileMode.CLAMP
        )
    }
}
