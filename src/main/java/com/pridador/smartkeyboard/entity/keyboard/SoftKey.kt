package com.pridador.smartkeyboard.entity.keyboard

import android.graphics.drawable.Drawable
import com.pridador.smartkeyboard.ui.keyboard.keyIconMap
import java.util.Objects

/**
 * One key of a soft keyboard. Its place is kept as ratios of the keyboard size (-1 = not set yet)
 * until SoftKeyboard.setSkbCoreSize turns them into pixel bounds.
 */
open class SoftKey(
    protected var code: Int,
    protected var label: String,
    protected var top: String?,
    protected var bottom: String?
) {
    /** (code, main label, hint): the hint is drawn small above the label. */
    constructor(code: Int, label: String, hint: String) : this(code, label, hint, null)

    /** A key that types its text as it is (side symbols). */
    constructor(text: String) : this(0, text, null, null)

    /**
     * A key whose place was never set (-1) gets negative bounds, so no touch ever lands on it.
     */
    private var leftRatio = -1f
    private var topRatio = -1f
    /**
     * By default a key is 10% of the keyboard wide and 25% high, giving 10 keys per row and 4
     * rows.
     */
    private var widthRatio = 0.1f
    private var heightRatio = 0.25f
    private var left = 0
    private var right = 0
    private var topPx = 0
    private var bottomPx = 0
    private var pressed = false
    protected var keyStateId = 0

    fun setWidthRatio(ratio: Float) { widthRatio = ratio }
    fun setHeightRatio(ratio: Float) { heightRatio = ratio }
    fun setLeftRatio(ratio: Float) { leftRatio = ratio }
    fun getLeftRatio() = leftRatio
    fun getTopRatio() = topRatio
    fun getWidthRatio() = widthRatio
    fun getHeightRatio() = heightRatio

    fun setPosition(left: Float, top: Float) {
        leftRatio = left
        topRatio = top
    }

    open fun setStateId(id: Int) { keyStateId = id }

    /** Turns the ratios into pixel bounds for a keyboard of the given size. */
    fun setSkbCoreSize(width: Int, height: Int) {
        // Example: leftRatio 0.5 and widthRatio 0.25 on a 1000 px keyboard give left 500 and right
        // 750.
        left = (leftRatio * width).toInt()
        right = ((leftRatio + widthRatio) * width).toInt()
        topPx = (topRatio * height).toInt()
        bottomPx = ((topRatio + heightRatio) * height).toInt()
    }

    fun keyCode() = code
    fun keyState() = keyStateId
    fun changeState(state: Int) { keyStateId = state }
    fun isPressed() = pressed
    fun setPressed(pressed: Boolean) { this.pressed = pressed }
    open fun keyLabel() = label
    fun topLabel() = top
    fun bottomLabel() = bottom
    /**
     * The icon is looked up by code and state together, so each state can have its own drawable.
     * Returns null when none is registered.
     */
    open fun keyIcon(): Drawable? = keyIconMap[Objects.hash(code, keyStateId)]

    fun keyLeft() = left
    fun keyRight() = right
    fun keyTop() = topPx
    fun keyBottom() = bottomPx
    /**
     * Both sizes are 0 until setSkbCoreSize is called.
     */
    fun keyWidth() = right - left
    fun keyHeight() = bottomPx - topPx
}
