/*
 * Draws a soft keyboard into an offscreen bitmap and copies that bitmap to the screen on each
 * draw. Setting a keyboard or theme records colours and settings, then requests layout and a
 * repaint. Repaints either rebuild the whole bitmap or clear and redraw only the keys inside the
 * dirty rectangle. drawKey paints a key's background, optional top and bottom labels, and either
 * its icon or its main label. The input-mode toggle keys are refreshed from
 * InputModeSwitcherManager.
 */
package com.pridador.smartkeyboard.view.keyboard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import com.pridador.smartkeyboard.data.theme.Theme
import com.pridador.smartkeyboard.data.theme.ThemeManager
import com.pridador.smartkeyboard.entity.keyboard.SoftKey
import com.pridador.smartkeyboard.entity.keyboard.SoftKeyToggle
import com.pridador.smartkeyboard.entity.keyboard.SoftKeyboard
import com.pridador.smartkeyboard.manager.InputModeSwitcherManager
import com.pridador.smartkeyboard.service.DecodingInfo
import com.pridador.smartkeyboard.singleton.EnvironmentSingleton
import java.util.Locale
import kotlin.math.min

/**
 * 基于文本的视图键盘。
 */
open class TextKeyboard(context: Context) : BaseKeyboardView(context) {
    /**
     * When true, the next redrawDirtyKeys repaints the whole buffer, resizing it first if the view
     * size changed, and then resets the flag.
     */
    var needsRedraw = false

    /**
     * Offscreen bitmap that holds every drawn key; onDraw copies it to the view canvas, and it is
     * dropped on resize, detach and releaseBuffers.
     */
    private var buffer: Bitmap? = null
    private var bufferCanvas: Canvas? = null

    /**
     * Both sizes are reloaded from the environment's paddings at the start of each key-drawing
     * pass, so the zero defaults are never used for drawing.
     */
    private var textSize = 0
    private var labelTextSize = 0

    private var highlightSpecialKeys = false

    /**
     * Must be assigned by setSoftKeyboard or setTheme before drawKey runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mActiveTheme: Theme
    private var cornerRadius = 0
    private val textPaint: Paint = Paint()
    /**
     * A single metrics object reused for every label, refilled at the current text size just
     * before the baseline is computed.
     */
    private val fontMetrics: Paint.FontMetricsInt

    private var boldText = false
    private var showTopLabels = false
    private var showBottomLabels = false

    init {
        textPaint.isAntiAlias = true
        fontMetrics = textPaint.fontMetricsInt

        // 首次初始化
        boldText = ThemeManager.settings.boldText.value
        // These label settings are read only here, so changes made later do not reach an existing
        // view.
        showTopLabels = ThemeManager.settings.showTopLabels.value
        showBottomLabels = ThemeManager.settings.showBottomLabels.value
    }

    override fun releaseBuffers() {
        super.releaseBuffers()
        buffer = null
        bufferCanvas = null
    }

    override fun findKeyAt(x: Int, y: Int): SoftKey? {
        return mSoftKeyboard?.keyAt(x, y)
    }

    override fun redrawDirtyKeys(invalidatedKey: SoftKey?) {
        // A full repaint happens when there is no buffer yet or needsRedraw is set; the bitmap is
        // reallocated only if it is missing or no longer matches the view size.
        if (buffer == null || needsRedraw) {
            val needNewBuffer: Boolean = if (buffer == null) {
                true
            } else {
                buffer!!.width != width || buffer!!.height != height
            }
            if (needNewBuffer) {
                // Both sides are held to at least 1 because Bitmap.createBitmap rejects zero
                // sizes, which a view can have before layout.
                buffer = Bitmap.createBitmap(
                    maxOf(1.0, width.toDouble()).toInt(),
                    maxOf(1.0, height.toDouble()).toInt(),
                    Bitmap.Config.ARGB_8888
                )
                bufferCanvas = Canvas(buffer!!)
            }

            redrawAllKeys()
            needsRedraw = false
        }

        if (mSoftKeyboard == null) return

        var redrawOnlyInvalidatedKey = false
        // The clip limits both the clear and the key drawing below to mDirtyRect; restore at the
        // end removes it again.
        bufferCanvas!!.save()
        if (bufferCanvas != null) {
            bufferCanvas!!.clipRect(mDirtyRect)
        }
        val validClipRect = Rect(0, 0, 0, 0)
        if (invalidatedKey != null) {
            // 失效的键覆盖整个裁剪区域时，只重绘该键
            val valid =
                bufferCanvas!!.getClipBounds(validClipRect)
            // getClipBounds returns false for an empty clip, so an empty dirty area never switches
            // to single-key mode. When the key covers the whole clip, every other key is skipped.
            redrawOnlyInvalidatedKey = valid &&
                invalidatedKey.left() <= validClipRect.left &&
                invalidatedKey.top() <= validClipRect.top &&
                invalidatedKey.right() >= validClipRect.right &&
                invalidatedKey.bottom() >= validClipRect.bottom
        }
        // Clearing the dirty region.
        if (bufferCanvas != null) {
            // CLEAR mode wipes only the clipped region to transparency, so keys outside the dirty
            // area keep their pixels.
            bufferCanvas!!.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        }
        val environment = EnvironmentSingleton.getInstance()
        textSize = environment.smallPadding
        labelTextSize = environment.tinyPadding

        val keyboardElementXMargin = mSoftKeyboard!!.getKeyXMargin()
        val keyboardElementYMargin = mSoftKeyboard!!.getKeyYMargin()
        // Now drawing.
        for (keyRow in mSoftKeyboard!!.getRows()) {
            for (k in keyRow) {
                if ((redrawOnlyInvalidatedKey && (invalidatedKey != k)) || bufferCanvas == null) {
                    continue
                }

                // 悬浮模式下切换悬浮键 (-2) 的状态
                if (k.keyCode() == -2 && EnvironmentSingleton.getInstance().isFloatMode) {
                    // State 0 becomes 2 and state 1 becomes 3; other states are left alone.
                    when (k.state()) {
                        0 -> k.setState(2)
                        1 -> k.setState(3)
                    }
                }

                drawKey(
                    bufferCanvas!!,
                    k,
                    keyboardElementXMargin, keyboardElementYMargin
                )
            }
        }
        bufferCanvas!!.restore()
        // Resetting these marks the buffer as current, so onDraw only repaints when something is
        // invalidated again.
        mDrawPending = false
        mDirtyRect.setEmpty()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseBuffers()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The repaint must come first because it is what creates the buffer; after it, buffer is
        // non-null for the copy.
        if (mDrawPending || buffer == null || needsRedraw) {
            redrawDirtyKeys(null)
        }
        canvas.drawBitmap(buffer!!, 0f, 0f, null)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measure specs are ignored, and the size is the keyboard's total size plus padding.
        // With no keyboard the view measures 0 by 0.
        var measuredWidth = 0
        var measuredHeight = 0
        if (mSoftKeyboard != null) {
            measuredWidth = mSoftKeyboard!!.totalWidth + paddingLeft + paddingRight
            measuredHeight = mSoftKeyboard!!.totalHeight + paddingTop + paddingBottom
        }
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (mSoftKeyboard != null) mSoftKeyboard!!.resize(w, h)
        // Dropping the bitmap makes the next repaint allocate one at the new size.
        buffer = null
    }

    override fun setSoftKeyboard(softSkb: SoftKeyboard) {
        super.setSoftKeyboard(softSkb)

        val settings = ThemeManager.settings
        highlightSpecialKeys = settings.highlightSpecialKeys.value
        cornerRadius = settings.cornerRadius.value
        mActiveTheme = ThemeManager.getCurrentTheme()
        textPaint.color = mActiveTheme.getTextColor()

        // Setting needsRedraw forces a full buffer repaint on the next pass, since the whole
        // keyboard was replaced.
        needsRedraw = true
        // 更新键盘几何形状
        refreshLayoutAndRedraw()
    }

    /**
     * 设置活动主题的文本键盘。
     *
     * @param theme [Theme] 包含主题的数据。
     */
    open fun setTheme(theme: Theme) {
        // Same as setSoftKeyboard, but it uses the given theme instead of the current one and does
        // not set needsRedraw.
        val settings = ThemeManager.settings
        highlightSpecialKeys = settings.highlightSpecialKeys.value
        cornerRadius = settings.cornerRadius.value
        mActiveTheme = theme
        textPaint.color = mActiveTheme.getTextColor()

        // 更新键盘几何形状
        refreshLayoutAndRedraw()
    }

    /**
     * 将按键绘制到画布上。
     *
     * @param canvas      要绘制键的对象。
     * @param key         要绘制的键。
     * @param keyXMargin  键与键之间的 X 边距。
     * @param keyYMargin  键与键之间的 Y 边距。
     */
    fun drawKey(
        canvas: Canvas,
        key: SoftKey,
        keyXMargin: Int,
        keyYMargin: Int
    ) {
        // 绘制键背景
        val dr = GradientDrawable()
        // A special key always gets the special colour, even when highlighting is on. Without
        // highlighting, only key 66 gets a background, and other keys get none.
        if (key.isSpecial) {
            dr.setColor(mActiveTheme.getSpecialKeyColor())
            dr.setShape(GradientDrawable.RECTANGLE)
            dr.setCornerRadius(cornerRadius.toFloat())
            dr.setBounds(
                key.left() + keyXMargin,
                key.top() + keyYMargin,
                key.right() - keyXMargin,
                key.bottom() - keyYMargin
            )
            dr.draw(canvas)
        } else if (highlightSpecialKeys) {
            when (key.keyCode()) {
                // Only 62 and 66 get their own colours; every other non-special key uses the plain
                // key colour.
                62 -> dr.setColor(mActiveTheme.getShiftKeyColor())
                66 -> dr.setColor(mActiveTheme.getEnterKeyColor())
                else -> dr.setColor(mActiveTheme.getKeyColor())
            }
            dr.setShape(GradientDrawable.RECTANGLE)
            dr.setCornerRadius(cornerRadius.toFloat())
            dr.setBounds(
                key.left() + keyXMargin,
                key.top() + keyYMargin,
                key.right() - keyXMargin,
                key.bottom() - keyYMargin
            )
            dr.draw(canvas)
        } else if (key.keyCode() == 66) {
            // 回车键绘制为圆形背景
            dr.setColor(mActiveTheme.getEnterKeyColor())
            dr.setShape(GradientDrawable.OVAL)

            val nWidth = key.width() - 2 * keyXMargin
            val nHeight = key.height() - 2 * keyYMargin
            // Example: key 110×70 with margins 5 gives nWidth 100, nHeight 60, nRadius 40, padding
            // 30 and 10. The bounds are then 50×50, a circle whose side is nRadius plus two
            // margins, because the padding is taken from the key edges.
            val nRadius = min(nWidth, nHeight) * 2 / 3
            val horizontalPadding = (nWidth - nRadius) / 2
            val verticalPadding = (nHeight - nRadius) / 2

            dr.setBounds(
                key.left() + horizontalPadding,
                key.top() + verticalPadding,
                key.right() - horizontalPadding,
                key.bottom() - verticalPadding
            )

            dr.draw(canvas)
        }

        // Uppercasing needs a service and mode switching enabled. Since && binds tighter than ||,
        // the condition reads capsLocked or (autoCapitalizing and not already capitalized).
        val label: String = if (mService != null) {
            if (!InputModeSwitcherManager.isInputModeSwitchEnabled) {
                key.getLabel()
            } else if (InputModeSwitcherManager.isCapsLocked || InputModeSwitcherManager.isAutoCapitalizing && !DecodingInfo.isCapitalized) {
                key.getLabel().uppercase(Locale.ROOT)
            } else {
                key.getLabel()
            }
        } else {
            key.getLabel()
        }
        val topLabel: String? = key.getTopLabel()
        val bottomLabel: String? = key.getBottomLabel()
        val icon: Drawable? = key.getIcon()

        // The key is split into quarters vertically. For a key 80 high, the top label's baseline
        // sits at top+20 and the bottom label's at top+70.
        val labelHeight = key.height() / 4f
        // 绘制键标签
        var labelWidth: Float

        val textColor = mActiveTheme.getTextColor()

        // 文本按键, 绘制键所有标签
        if (showTopLabels && !TextUtils.isEmpty(topLabel)) {
            textPaint.color = textColor
            textPaint.typeface = Typeface.DEFAULT
            textPaint.textSize = labelTextSize.toFloat()
            labelWidth = textPaint.measureText(topLabel)
            val x = key.left() + (key.width() - labelWidth) / 2f
            val y = key.top() + labelHeight
            canvas.drawText(topLabel!!, x, y, textPaint)
        }

        if (icon != null) {
            // 图标按键, 绘制图标
            var intrinsicWidth: Int = icon.intrinsicWidth - 12
            var intrinsicHeight: Int = icon.intrinsicHeight - 6

            // The trimmed icon size is halved until it fits the key. Example: a 112×70 icon
            // becomes 100×64, and in a key 80 wide it is halved to 50×32.
            while (key.width() < intrinsicWidth || key.height() < intrinsicHeight) {
                intrinsicHeight /= 2
                intrinsicWidth /= 2
            }
            // Any odd leftover pixel goes to the right and bottom insets so the icon stays
            // centred.
            val left: Int = (key.width() - intrinsicWidth) / 2
            val right = key.width() - intrinsicWidth - left
            val top: Int = (key.height() - intrinsicHeight) / 2
            val bottom = key.height() - intrinsicHeight - top
            // 设置颜色
            if (key.keyCode() == 66) {
                // Key 66 always gets a white icon regardless of theme; the other icons are tinted
                // with the theme's text colour.
                icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            } else {
                icon.setTint(mActiveTheme.getTextColor())
            }
            // 绘制图标
            icon.setBounds(
                key.left() + left,
                key.top() + top,
                key.right() - right,
                key.bottom() - bottom
            )
            icon.draw(canvas)
        } else if (!TextUtils.isEmpty(label)) {
            // 文本按键, 绘制键标签
            var scale = 1f
            textPaint.color = textColor
            // The typeface is only changed when boldText is set; otherwise it keeps whatever the
            // last label drawn left in the paint.
            if (boldText)
                textPaint.typeface = Typeface.DEFAULT_BOLD
            if (label.length == 1) {
                // Single-character labels are drawn 1.4 times larger, so a textSize of 20 gives
                // 28.
                scale = 1.4f
            }
            textPaint.textSize = textSize * scale
            labelWidth = textPaint.measureText(label)
            val x = key.left() + (key.width() - labelWidth) / 2f
            // The baseline is placed so the text is vertically centred on the key, using the
            // paint's metrics at the current text size.
            textPaint.getFontMetricsInt(fontMetrics)
            // The ascent is negative, so with ascent -30 and descent 8 the baseline sits 11 pixels
            // below the key's vertical centre.
            val y = (key.top() + key.bottom()) / 2f - (fontMetrics.ascent + fontMetrics.descent) / 2f
            canvas.drawText(label, x, y, textPaint)
        }
        if (showBottomLabels && !TextUtils.isEmpty(bottomLabel)) {
            textPaint.color = textColor
            textPaint.typeface = Typeface.DEFAULT
            textPaint.textSize = labelTextSize.toFloat()
            labelWidth = textPaint.measureText(bottomLabel)
            val x = key.left() + (key.width() - labelWidth) / 2f
            val y = key.top() + labelHeight * (4 - 1) + labelHeight / 2f
            canvas.drawText(bottomLabel!!, x, y, textPaint)
        }
    }

    /**
     * 请求重新布局并重绘。
     */
    fun refreshLayoutAndRedraw() {
        // This requests a new layout pass, which re-measures against the keyboard's total size,
        // before calling redrawAllKeys.
        requestLayout()
        redrawAllKeys()
    }

    /**
     * 更新键盘中与输入模式相关的按键。
     */
    fun updateInputModeToggles() {
        if (InputModeSwitcherManager.isInputModeSwitchEnabled) {
            // If the keyboard has no key 66, the method returns before touching the mode-switch
            // key or refreshing. mService must be non-null in both branches.
            val enterKeyToggle = mSoftKeyboard?.findKey(66) as SoftKeyToggle?
            if (enterKeyToggle != null) {
                // In portrait the enter toggle uses state 4; in landscape it uses the current
                // mode's defaultValue.
                val enterKeyToggleState = if (mService!!.isPortrait) {
                    4 // 竖屏
                } else {
                    InputModeSwitcherManager.mode.defaultValue // 横屏
                }
                enterKeyToggle.updateState(enterKeyToggleState)
            } else {
                return
            }

            val modeSwitchKeyToggle = mSoftKeyboard?.findKey(-1) as SoftKeyToggle?
            if (modeSwitchKeyToggle != null) {
                var toggleValue = InputModeSwitcherManager.mode.index
                // Mode indexes 3 to 5 are mapped onto 0 to 2, so index 4 selects toggle state 1,
                // while other indexes are used as they are.
                if (toggleValue in 3..5) {
                    toggleValue -= 3
                }
                modeSwitchKeyToggle.updateState(toggleValue)
            } else {
                return
            }

            refreshLayoutAndRedraw()
        } else {
            val enterKeyToggle = mSoftKeyboard?.findKey(66) as SoftKeyToggle?
            if (enterKeyToggle != null) {
                val enterKeyState = if (mService!!.isPortrait) {
                    4 // 竖屏
                } else {
                    InputModeSwitcherManager.mode.defaultValue // 横屏
                }
                // In this branch there is no layout refresh; onToggleChanged runs only when
                // updateState reports that the state actually changed.
                if (enterKeyToggle.updateState(enterKeyState)) {
                    onToggleChanged(enterKeyToggle)
                }
            } else {
                return
            }
        }
    }
}
