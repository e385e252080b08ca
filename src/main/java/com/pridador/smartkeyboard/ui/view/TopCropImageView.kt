/*
 * Scales its drawable so it covers the padded content area, anchored to the top edge. A relatively
 * wider image fills the height and is centred horizontally, while a taller one fills the width and
 * loses its bottom. The matrix is recomputed after each frame change, layout pass and drawable
 * change.
 */
package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

/**
 * Fill the view and paint the visible bitmap pixels starting from the top edge.
 */
class TopCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        // MATRIX is required for imageMatrix to be used when drawing.
        scaleType = ImageView.ScaleType.MATRIX
    }

    fun applyTopCropMatrix() {
        val currentDrawable = drawable ?: return
        val viewWidth = width - paddingLeft - paddingRight
        val viewHeight = height - paddingTop - paddingBottom
        val drawableWidth = currentDrawable.intrinsicWidth
        val drawableHeight = currentDrawable.intrinsicHeight

        // Skips sizing before layout, or for a drawable with no intrinsic size, and keeps the
        // previous matrix.
        if (viewWidth <= 0 || viewHeight <= 0 || drawableWidth <= 0 || drawableHeight <= 0) {
            return
        }

        val matrix = Matrix()
        val scale: Float
        val dx: Float
        val dy = 0f

        // Compares aspect ratios by cross-multiplying. For a 100x200 view and a 400x400 drawable,
        // 80000 > 40000, so scale is 0.5, the scaled width is 200 and dx is -50, cropping 50 px on
        // each side. For a 200x100 view and the same drawable, scale is 0.5 and the bottom 100 px
        // are cut.
        if (drawableWidth * viewHeight > viewWidth * drawableHeight) {
            scale = viewHeight.toFloat() / drawableHeight.toFloat()
            dx = (viewWidth - drawableWidth * scale) * 0.5f
        } else {
            scale = viewWidth.toFloat() / drawableWidth.toFloat()
            dx = 0f
        }

        matrix.setScale(scale, scale)
        matrix.postTranslate(dx, dy)
        imageMatrix = matrix
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        applyTopCropMatrix()
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        // Recomputes only after the new bounds are stored, so width and height read the new size.
        val result = super.setFrame(l, t, r, b)
        applyTopCropMatrix()
        return result
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        applyTopCropMatrix()
    }
}
