package com.pridador.smartkeyboard.ui.view.seekbar.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.tools.base.ext.dpToPx

/**
 * The small downward triangle under a slider's tip bubble, pointing at the thumb.
 */
class ArrowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF5872FF.toInt() }
    private val path = Path()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize(dpToPx(12f).toInt(), widthMeasureSpec),
            resolveSize(dpToPx(6f).toInt(), heightMeasureSpec)
        )
    }

    /**
     * Rebuilt on every draw from the current size: the top edge spans the full width and the tip
     * sits at the bottom centre.
     */
    override fun onDraw(canvas: Canvas) {
        path.reset()
        path.moveTo(0f, 0f)
        path.lineTo(width.toFloat(), 0f)
        path.lineTo(width / 2f, height.toFloat())
        path.close()
        canvas.drawPath(path, paint)
    }
}
