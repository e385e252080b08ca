package com.pridador.smartkeyboard.ui.view.btn

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import com.tools.base.ext.dpToPx

/**
 * Face of the app's capsule buttons: a #5872FF to #746FFD gradient capsule with a soft white glow
 * along the inside of its edge.
 */
class InnerGlowCapsuleDrawable : Drawable() {
    private val strokeWidth = dpToPx(1.5f)
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val glowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // Twice the width because the clip keeps only the inner half, leaving a band strokeWidth
        // wide.
        strokeWidth = this@InnerGlowCapsuleDrawable.strokeWidth * 2
        color = 0x99FFFFFF.toInt()
        maskFilter = BlurMaskFilter(this@InnerGlowCapsuleDrawable.strokeWidth, BlurMaskFilter.Blur.NORMAL)
    }
    private val rect = RectF()
    private val clip = Path()

    fun getStrokeWidth(): Float = strokeWidth

    override fun onBoundsChange(bounds: Rect) {
        rect.set(bounds)
        // The gradient uses the bounds' own coordinates, so it is rebuilt whenever the bounds
        // change.
        fillPaint.shader = LinearGradient(
            rect.left, 0f, rect.right, 0f, 0xFF5872FF.toInt(), 0xFF746FFD.toInt(), Shader.TileMode.CLAMP
        )
        clip.reset()
        // A corner radius of half the height makes the rounded rectangle a capsule.
        clip.addRoundRect(rect, rect.height() / 2, rect.height() / 2, Path.Direction.CW)
    }

    override fun draw(canvas: Canvas) {
        // Nothing is drawn until bounds are set.
        if (rect.isEmpty) return
        val radius = rect.height() / 2
        canvas.drawRoundRect(rect, radius, radius, fillPaint)
        // The stroke straddles the edge; clipping keeps only its inner half, blurred into the face.
        val save = canvas.save()
        canvas.clipPath(clip)
        canvas.drawRoundRect(rect, radius, radius, glowPaint)
        canvas.restoreToCount(save)
    }

    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
        // The glow's alpha is scaled from its 0x99 base: 255 keeps 0x99, and 128 gives 76.
        glowPaint.alpha = alpha * 0x99 / 255
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
        // The filter reaches only the fill; the glow stays white.
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
