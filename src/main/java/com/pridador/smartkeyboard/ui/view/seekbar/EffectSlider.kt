package com.pridador.smartkeyboard.ui.view.seekbar

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.ui.view.seekbar.thumb.DefaultThumbDrawable
import com.tools.base.ext.dpToPx
import kotlin.math.roundToInt

/**
 * Horizontal slider over valueFrom..valueTo in steps of stepSize (attributes es_valueFrom,
 * es_valueTo, es_stepSize): a rounded track, filled up to a round thumb, with a dot at each step.
 * Touching or dragging moves the thumb to the nearest step; every change of the value is reported
 * to the listeners, with fromUser telling a touch from [setValue].
 */
open class EffectSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defaultFrom: Float = 0f,
    defaultTo: Float = 1f,
) : View(context, attrs) {

    fun interface OnChangeListener {
        fun onValueChange(slider: EffectSlider, value: Int, fromUser: Boolean)
    }

    val valueFrom: Float
    val valueTo: Float
    val stepSize: Float
    /**
     * Within valueFrom..valueTo and, when stepSize is above zero, on a step.
     */
    private var current: Float

    /** The thumb's position as a value; differs from [value] while it glides. */
    private var shown: Float
    private var glide: ValueAnimator? = null
    private val listeners = mutableListOf<OnChangeListener>()

    private val trackHeight = dpToPx(6f)
    private val thumbSize = dpToPx(22f)
    private val inactive = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFEEF1FF.toInt() }
    private val active = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF5872FF.toInt() }
    private val tick = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFB9C4FF.toInt() }
    private val rect = RectF()
    private val thumb = DefaultThumbDrawable().apply {
        fillColors = ColorStateList.valueOf(Color.WHITE)
        strokeColors = ColorStateList.valueOf(0xFF5872FF.toInt())
        strokeWidth = dpToPx(2f)
        shadowColor = 0x33000000
        shadowRadius = dpToPx(2f)
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.EffectSlider)
        valueFrom = a.getFloat(R.styleable.EffectSlider_es_valueFrom, defaultFrom)
        // valueTo never lies below valueFrom.
        valueTo = a.getFloat(R.styleable.EffectSlider_es_valueTo, defaultTo).coerceAtLeast(valueFrom)
        // A stepSize of 0 means no steps: the value moves freely.
        stepSize = a.getFloat(R.styleable.EffectSlider_es_stepSize, 1f).coerceAtLeast(0f)
        a.recycle()
        current = valueFrom
        shown = valueFrom
    }

    val value: Float
        get() = current

    fun addOnChangeListener(listener: OnChangeListener) {
        listeners += listener
    }

    /** Moves to [value], kept within the range and on a step; [animated] lets the thumb glide. */
    fun setValue(value: Float, animated: Boolean = false) {
        update(value, false, animated)
    }

    private fun update(raw: Float, fromUser: Boolean, animated: Boolean) {
        var v = raw.coerceIn(valueFrom, valueTo)
        if (stepSize > 0f) {
            // Snaps to the nearest step counted from valueFrom; the cap covers a range that isn't
            // a whole number of steps: 0..2.5 in steps of 1 rounds 2.5 to 3, which is kept at 2.5.
            v = (valueFrom + ((v - valueFrom) / stepSize).roundToInt() * stepSize).coerceAtMost(valueTo)
        }
        // A new target stops any glide in progress; a new glide starts from where the thumb is
        // shown.
        glide?.cancel()
        if (animated) {
            glide = ValueAnimator.ofFloat(shown, v).apply {
                duration = 200
                addUpdateListener { shown = it.animatedValue as Float; invalidate() }
                start()
            }
        } else {
            shown = v
        }
        invalidate()
        // The thumb is redrawn even when the value stays the same, but listeners only hear real
        // changes.
        if (v == current) return
        current = v
        // Listeners get the value rounded to Int, so 1.5 arrives as 2; a copy of the list is
        // walked so a listener can add another.
        listeners.toList().forEach { it.onValueChange(this, v.roundToInt(), fromUser) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize(dpToPx(200f).toInt(), widthMeasureSpec),
            resolveSize((thumbSize + dpToPx(8f)).toInt(), heightMeasureSpec)
        )
    }

    /**
     * The track ends sit half a thumb in from the padding, so the thumb stays inside at either
     * extreme.
     */
    private val trackStart get() = paddingLeft + thumbSize / 2
    private val trackEnd get() = width - paddingRight - thumbSize / 2

    /**
     * An empty range puts the thumb at the start instead of dividing by zero.
     */
    private fun xOf(v: Float): Float =
        if (valueTo == valueFrom) trackStart
        else trackStart + (trackEnd - trackStart) * (v - valueFrom) / (valueTo - valueFrom)

    override fun onDraw(canvas: Canvas) {
        val cy = height / 2f
        val r = trackHeight / 2
        // The rounded ends reach r past the track ends, under the thumb at the extremes.
        rect.set(trackStart - r, cy - r, trackEnd + r, cy + r)
        canvas.drawRoundRect(rect, r, r, inactive)
        val x = xOf(shown)
        rect.right = x + r
        canvas.drawRoundRect(rect, r, r, active)
        if (stepSize > 0f) {
            // One dot per whole step from valueFrom, e.g. three for 0..2 in steps of 1; only dots
            // beyond the thumb are drawn, on the light track.
            for (i in 0..((valueTo - valueFrom) / stepSize).toInt()) {
                val s = valueFrom + i * stepSize
                if (s > shown) canvas.drawCircle(xOf(s), cy, r / 2, tick)
            }
        }
        val half = thumbSize / 2
        thumb.setBounds((x - half).toInt(), (cy - half).toInt(), (x + half).toInt(), (cy + half).toInt())
        thumb.draw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        // Down, move and up set the value; cancel and other actions are consumed without moving
        // it.
        when (event.actionMasked) {
            // Keeps a scrolling parent from taking over the drag.
            MotionEvent.ACTION_DOWN -> parent?.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {}
            else -> return true
        }
        val span = trackEnd - trackStart
        // A track with no width maps every touch to valueFrom.
        val fraction = if (span > 0) ((event.x - trackStart) / span).coerceIn(0f, 1f) else 0f
        update(valueFrom + fraction * (valueTo - valueFrom), true, false)
        return true
    }
}
