package com.pridador.smartkeyboard.ui.view.setup

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.tools.base.ext.dpToPx

/**
 * Steps of the first-run pages as a row of short bars: the bars up to the current step are filled
 * in the app's blue, the rest are light.
 */
class SetupStepIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    private var current = 1
    private var total = 1
    private val done = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF5872FF.toInt() }
    private val todo = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFDDE2FF.toInt() }
    private val barWidth = dpToPx(24f)
    private val gap = dpToPx(6f)
    private val rect = RectF()

    /** [current] is one-based and kept within 1..[total]. */
    fun setStep(current: Int, total: Int) {
        // total is at least 1 and current stays within it, so at least the first bar is always
        // filled.
        this.total = total.coerceAtLeast(1)
        this.current = current.coerceIn(1, this.total)
        // The measured width depends on total, so a new layout is needed as well as a redraw.
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Bars plus the gaps between them: 3 steps take 3 × 24 + 2 × 6 = 84dp.
        setMeasuredDimension(
            resolveSize((barWidth * total + gap * (total - 1)).toInt(), widthMeasureSpec),
            resolveSize(dpToPx(4f).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        // The row is centred in whatever width the view is given.
        val start = (width - (barWidth * total + gap * (total - 1))) / 2
        val radius = height / 2f
        for (i in 0 until total) {
            val left = start + i * (barWidth + gap)
            rect.set(left, 0f, left + barWidth, height.toFloat())
            // current is one-based, so step 2 fills bars 0 and 1.
            canvas.drawRoundRect(rect, radius, radius, if (i < current) done else todo)
        }
    }
}
