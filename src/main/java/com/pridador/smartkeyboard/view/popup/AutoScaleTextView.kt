package com.pridador.smartkeyboard.view.popup

import android.content.Context
import android.graphics.Canvas
import androidx.appcompat.widget.AppCompatTextView

/** A text view that, in Proportional mode, shrinks text that is wider than the view to fit it. */
class AutoScaleTextView(context: Context) : AppCompatTextView(context) {
    enum class Mode { None, Proportional }

    private var mode = Mode.None

    fun setScaleMode(mode: Mode) {
        this.mode = mode
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val available = width - paddingLeft - paddingRight
        val textWidth = paint.measureText(text.toString())
        if (mode == Mode.Proportional && available in 1 until textWidth.toInt()) {
            val scale = available / textWidth
            canvas.save()
            canvas.scale(scale, scale, width / 2f, height / 2f)
            super.onDraw(canvas)
            canvas.restore()
        } else {
            super.onDraw(canvas)
        }
    }
}
