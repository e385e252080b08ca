package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView whose glyphs are filled with a left-to-right two-colour gradient across its width.
 */
class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var colors: IntArray? = null

    fun setGradientColors(startColor: Int, endColor: Int) {
        colors = intArrayOf(startColor, endColor)
        updateShader()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A new width moves the gradient's end, so the shader is rebuilt on every size change.
        updateShader()
    }

    private fun updateShader() {
        // Until colours are set, the paint's shader is left as it is.
        val c = colors ?: return
        // Before layout the width is 0; the shader is made again in onSizeChanged.
        paint.shader = if (width > 0) {
            // The gradient spans the view's width, not the text's, so short text shows only the
            // colours at its position.
            LinearGradient(0f, 0f, width.toFloat(), 0f, c, null, Shader.TileMode.CLAMP)
        } else null
    }
}
