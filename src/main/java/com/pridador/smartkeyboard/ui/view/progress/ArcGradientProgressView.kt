package com.pridador.smartkeyboard.ui.view.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import com.tools.base.ext.dpToPx

/**
 * Score gauge: an open arc (240°, gap at the bottom) on a light track, filled clockwise from its
 * start in a #5872FF to #746FFD gradient for [progress] out of [max].
 */
class ArcGradientProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    private val stroke = dpToPx(10f)
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        strokeCap = Paint.Cap.ROUND
        color = 0xFFEEF1FF.toInt()
    }
    /**
     * Copies the track's stroke style, width and round cap; the shader set later replaces its
     * colour.
     */
    private val bar = Paint(track)
    private val oval = RectF()

    var max = 100
        set(value) {
            // max is at least 1, so the division in onDraw can't be by zero.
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
        val size = dpToPx(120f).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Inset by one stroke width so the half of the stroke outside the oval stays in view:
        // 120dp wide with a 10dp stroke gives a 110dp oval.
        val side = minOf(w, h) - stroke
        oval.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2)
        // The gradient sweeps from the arc's start angle round to its end.
        bar.shader = SweepGradient(
            oval.centerX(), oval.centerY(),
            intArrayOf(0xFF5872FF.toInt(), 0xFF746FFD.toInt(), 0xFF5872FF.toInt()),
            floatArrayOf(0f, SWEEP / 360f, 1f)
        ).apply { setLocalMatrix(Matrix().apply { setRotate(START, oval.centerX(), oval.centerY()) }) }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawArc(oval, START, SWEEP, false, track)
        // SWEEP is a Float, so the share is not cut by integer division: 75 of 100 fills 180°.
        if (progress > 0) canvas.drawArc(oval, START, SWEEP * progress / max, false, bar)
    }

    private companion object {
        /**
         * Angles run clockwise from 3 o'clock, so 150° to 390° leaves a 120° gap centred on the
         * bottom.
         */
        const val START = 150f
        const val SWEEP = 240f
    }
}
