/*
 * Draws a thumb as a rounded rectangle filling the drawable's bounds, layering an optional blurred
 * shadow, the fill, an optional stroke, then centred text and an icon. Fill and stroke colours
 * come from ColorStateLists and are resolved against the current state by updateColors. That runs
 * at construction, when either list is replaced, and on each state change, and its result tells
 * the framework whether to redraw. Setters for stroke width, text colour, bold and text size copy
 * the value straight into the matching Paint, so draw only reads the paints.
 */
package com.pridador.smartkeyboard.ui.view.seekbar.thumb

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

import com.blankj.utilcode.util.SizeUtils
import kotlin.math.min

class DefaultThumbDrawable : Drawable() {
    companion object

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private var textPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)

    private val drawBounds = Rect()
    private val thumbRect = RectF()
    /**
     * Replacing the list re-resolves colours at once against the current state; assigning an equal
     * list does nothing.
     */
    var fillColors: ColorStateList? = null
        set(value) {
            if (value != field) {
                field = value
                onStateChange(state)
            }
        }
    var strokeColors: ColorStateList? = null
        set(value) {
            if (value != field) {
                field = value
                onStateChange(state)
            }
        }

    @ColorInt
    var shadowColor = 0

    // -1: half of the thumb's width
    var cornerRadius = -1f
    var strokeWidth = 0f
        set(value) {
            field = value
            strokePaint.strokeWidth = value
        }
    var shadowRadius = 0f
    var text: String? = null

    @ColorInt
    var textColor = 0
        set(value) {
            field = value
            textPaint.color = field
        }
    var isFakeBold = false
        set(value) {
            field = value
            textPaint.isFakeBoldText = value
        }
    var textSize = SizeUtils.dp2px(14f).toFloat()
        set(value) {
            field = value
            textPaint.textSize = field
        }
    var icon: Drawable? = null

    // Color.WHITE leaves the icon untinted
    @ColorInt
    var iconTint = Color.WHITE

    // -1: half of the thumb's shorter side
    var iconSize = -1

    override fun draw(canvas: Canvas) {
        copyBounds(drawBounds)
        thumbRect.set(drawBounds)
        // The -1 sentinel is overwritten on the first draw, e.g. a 40px-wide thumb gets 20, and
        // that radius is then kept even if the bounds change later.
        if (cornerRadius == -1f) {
            cornerRadius = thumbRect.width() / 2f
        }
        // Caps the radius at half the width, e.g. a cornerRadius of 30 on a 40px-wide rect draws
        // with 20.
        val maxRadius = min(cornerRadius, thumbRect.width() / 2f)
        val defaultOffset = SizeUtils.dp2px(1f).toFloat()
        if (hasShadow()) {
            shadowPaint.color = shadowColor
            // The blur is shadowRadius plus 1dp, capped at maxRadius. With shadowRadius 6, 1dp =
            // 3px and maxRadius 20, the blur is 9.
            shadowPaint.setShadowLayer(
                minValue(shadowRadius + defaultOffset, maxRadius),
                0f,
                0f,
                shadowColor
            )
            // The shadow shape is shrunk by 1dp on each side so its blur starts inside the bounds.
            // The inset is undone right after, so the fill covers the full rect.
            thumbRect.inset(defaultOffset, defaultOffset)
            canvas.drawRoundRect(thumbRect, maxRadius, maxRadius, shadowPaint)
            thumbRect.inset(-defaultOffset, -defaultOffset)
        }
        // The fill is drawn over the shadow, so only the blur spreading past the inset edge stays
        // visible.
        canvas.drawRoundRect(thumbRect, maxRadius, maxRadius, fillPaint)
        if (hasStroke()) {
            // A stroke is centred on the rect's edge, so half its width lies outside the rect.
            canvas.drawRoundRect(thumbRect, maxRadius, maxRadius, strokePaint)
        }
        drawText(canvas)
        drawIcon(canvas)
    }

    fun minValue(v1: Float, v2: Float) = min(v1, v2)

    /**
     * Reporting stateful when either list is stateful makes the framework call onStateChange,
     * which is how colours follow pressed or enabled states.
     */
    override fun isStateful() = super.isStateful() || (fillColors?.isStateful == true)
            || (strokeColors?.isStateful == true)

    /**
     * thumbRect here holds the bounds copied in draw. A shadow needs a positive radius, a
     * non-transparent colour, and more than 3dp of width and height.
     */
    fun hasShadow() = shadowRadius > 0 && shadowColor != Color.TRANSPARENT
            && thumbRect.width() > SizeUtils.dp2px(3f)
            && thumbRect.height() > SizeUtils.dp2px(3f)

    /**
     * E.g. strokeWidth 4 needs the rect to be wider and taller than 8.
     */
    fun hasStroke() = (strokeWidth > 0 && thumbRect.width() > strokeWidth * 2
            && thumbRect.height() > strokeWidth * 2)


    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
    }

    override fun onStateChange(state: IntArray): Boolean {
        return updateColors(state)
    }

    /**
     * Each paint's current colour serves as the fallback when a list has no entry for the state.
     * The method returns true only if some colour actually changed.
     */
    fun updateColors(state: IntArray): Boolean {
        var invalidate = false
        fillColors?.let { fillColors ->
            val newColor = fillColors.getColorForState(state, fillPaint.color)
            if (fillPaint.color != newColor) {
                fillPaint.color = newColor
                invalidate = true
            }
        }
        strokeColors?.let {
            val newColor = strokeColors!!.getColorForState(state, strokePaint.color)
            if (strokePaint.color != newColor) {
                strokePaint.color = newColor
                invalidate = true
            }
        }
        return invalidate
    }

    fun drawText(canvas: Canvas) {
        text?.let {
            // Position is the rect's centre, so the text follows the bounds wherever they start.
            canvas.drawText(
                it,
                thumbRect.centerX(),
                thumbRect.centerY() - (textPaint.fontMetricsInt.bottom + textPaint.fontMetricsInt.top) / 2,
                textPaint
            )
        }
    }

    fun drawIcon(canvas: Canvas) {
        icon?.let { drawable ->
            val tempRect = Rect()
            thumbRect.roundOut(tempRect)
            val size = min(tempRect.width(), tempRect.height())
            // The same offset is removed from every side. On a 40x60 rect the default size is 20
            // with offset 10, so the icon gets 20x40 bounds. If iconSize exceeds the shorter side,
            // the icon fills the whole rect.
            val intrinsicSize = if (iconSize == -1) size / 2 else iconSize
            if (intrinsicSize <= size) {
                val offset = (size - intrinsicSize) / 2
                tempRect.set(
                    tempRect.left + offset,
                    tempRect.top + offset,
                    tempRect.right - offset,
                    tempRect.bottom - offset
                )
            }
            drawable.bounds = tempRect
            // White means no setTint call at all.
            if (iconTint != Color.WHITE) {
                DrawableCompat.setTint(drawable, iconTint)
            }
            drawable.draw(canvas)
        }
    }

    /**
     * Translucent, because the rounded corners and the shadow leave transparent pixels.
     */
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun setColorFilter(colorFilter: ColorFilter?) {}
    override fun setAlpha(alpha: Int) {}

    /**
     * Property initializers do not run custom setters, so the initial textSize is copied into
     * textPaint here.
     */
    init {
        fillPaint.style = Paint.Style.FILL
        strokePaint.style = Paint.Style.STROKE
        shadowPaint.isAntiAlias = true
        shadowPaint.xfermode =
            PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        textPaint.style = Paint.Style.FILL
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.textSize = textSize
        updateColors(state)
    }
}
