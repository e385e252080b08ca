package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.tools.base.ext.dpToPx

/**
 * Download ring of the update dialog: a light circle filled clockwise from the top for
 * [progress] percent.
 */
class CircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    private val stroke = dpToPx(4f)
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        color = 0xFFEEF1FF.toInt()
    }
    private val bar = Paint(track).apply {
        strokeCap = Paint.Cap.ROUND
        color = 0xFF5872FF.toInt()
    }
    private val oval = RectF()

    /** Percent, kept within 0..100. */
    var progress = 0
        set(value) {
            field = value.coerceIn(0, 100)
            invalidate()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 40dp is the size when the parent leaves the size open.
        val size = dpToPx(40f).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        // Shrinking the oval by one stroke width keeps the ring inside the view, because a stroke
        // is centred on the oval's edge. In a 40dp view with a 4dp stroke, the oval is 36dp across
        // and the ring just touches the bounds.
        val side = minOf(width, height) - stroke
        oval.set((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2)
        canvas.drawOval(oval, track)
        // The sweep starts at -90°, which is 12 o'clock, and grows clockwise: 25 percent sweeps
        // 90°.
        canvas.drawArc(oval, -90f, 360f * progress / 100, false, bar)
    }
}
