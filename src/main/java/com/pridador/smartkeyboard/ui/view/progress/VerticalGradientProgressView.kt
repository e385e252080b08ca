package com.pridador.smartkeyboard.ui.view.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.tools.base.ext.dpToPx

/**
 * Upright score bar: a rounded light track filled from the bottom for [progress] out of [max],
 * in a gradient from #746FFD at the bottom to #5872FF at the top.
 */
class VerticalGradientProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFEEF1FF.toInt() }
    private val bar = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    var max = 100
        set(value) {
            field = value.coerceAtLeast(1)
            // Reassigning progress clamps it to the new max, so set max before a larger progress.
            progress = progress
        }

    /** Kept within 0..max. */
    var progress = 0
        set(value) {
            field = value.coerceIn(0, max)
            invalidate()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize(dpToPx(8f).toInt(), widthMeasureSpec),
            resolveSize(dpToPx(80f).toInt(), heightMeasureSpec)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The gradient spans the whole height, so a partly filled bar shows only its lower
        // colours.
        bar.shader = LinearGradient(0f, h.toFloat(), 0f, 0f, 0xFF746FFD.toInt(), 0xFF5872FF.toInt(), Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        // Half the width as corner radius makes both the track and the bar pill-shaped.
        val radius = width / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, track)
        // At zero there is nothing to fill.
        if (progress == 0) return
        // Top of the fill: 80px high at 25 of 100 gives 60.
        rect.top = height - height.toFloat() * progress / max
        canvas.drawRoundRect(rect, radius, radius, bar)
    }
}
