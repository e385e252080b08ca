/*
 * Renders the soft keyboard into an off-screen ARGB bitmap and copies that bitmap to the view in
 * onDraw. redrawInvalidated creates the bitmap when it is missing or the view size has changed. It
 * clips to mDirtyRect, clears that area and calls drawKey for every key, or only for the
 * invalidated key when that key covers the whole dirty area. setSoftKeyboard and setTheme load the
 * key style, corner radius and text colour that drawKey reads, then call refresh.
 * updateToggleStates copies InputModeSwitcherManager toggle states onto the toggle keys before
 * redrawing.
 */
package com.pridador.smartkeyboard.ui.keyboard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.config.ime.EnvironmentSingleton
import com.pridador.smartkeyboard.config.key.KeyUIStyle
import com.pridador.smartkeyboard.config.key.KeyUIStyleManager
import com.pridador.smartkeyboard.config.key.KeyUiPrefs
import com.pridador.smartkeyboard.entity.keyboard.SoftKey
import com.pridador.smartkeyboard.entity.keyboard.SoftKeyToggle
import com.pridador.smartkeyboard.entity.keyboard.SoftKeyboard
import com.pridador.smartkeyboard.manager.InputModeSwitcherManager
import com.pridador.smartkeyboard.service.DecodingInfo
import java.util.Locale

open class TextKeyboard(context: Context) : BaseKeyboardView(context) {
    /**
     * When true, drawKey prints each key's bottomLabel below its main label. It is off by default.
     */
    var showSecondaryLabel: Boolean = false
    /**
     * Set by setSoftKeyboard. It makes the next redrawInvalidated check the bitmap size and call
     * invalidateAllKeys before drawing, and is cleared there.
     */
    private var cacheDirty: Boolean = false

    /**
     * Cached copy of the whole keyboard. When it is null, onDraw rebuilds it. onSizeChanged and
     * releaseBuffers set it to null.
     */
    private var cacheBitmap: Bitmap? = null
    private var cacheCanvas: Canvas? = null
    private var primaryTextSize: Int = 0
    private var secondaryTextSize: Int = 0

    /**
     * Only ever set to true here. While it is true, every unpressed key gets a filled rounded
     * rectangle. While it is false, only the key with code 66 gets a background, and it is an
     * oval.
     */
    protected var themeChanged: Boolean = false
    /**
     * Assigned only by setSoftKeyboard or setTheme. drawKey reads it, so drawing before either
     * call throws UninitializedPropertyAccessException.
     */
    lateinit var mActiveKeyUIStyle: KeyUIStyle
    protected var cornerRadius: Int = 0

    private val paint = Paint().apply { isAntiAlias = true }
    /**
     * Filled in place by getFontMetricsInt before each main label is centred, so no metrics object
     * is created per key.
     */
    private val fontMetrics = paint.fontMetricsInt

    /**
     * Only switches the main label to bold. When false, the label keeps whatever typeface the
     * paint already has.
     */
    var boldLabels: Boolean = true
    var showPrimaryLabel: Boolean = true

    /**
     * Dropping both references makes the next onDraw find a null bitmap and allocate a new one.
     */
    override fun releaseBuffers() {
        super.releaseBuffers()
        cacheBitmap = null
        cacheCanvas = null
    }

    /**
     * Hit testing is left entirely to the keyboard model. Without a keyboard, no key is found.
     */
    override fun findKeyAt(x: Int, y: Int): SoftKey? {
        return mSoftKeyboard?.mapToKey(x, y)
    }

    /**
     * Redraws the invalidated area into cacheBitmap. A null key means the whole dirty area is
     * redrawn.
     */
    override fun redrawInvalidated(key: SoftKey?) {
        var requiresRedrawAll = true

        if (cacheBitmap == null || cacheDirty) {
            // The bitmap is only reallocated when missing or mismatched in size. The max with 1
            // stops createBitmap from getting a zero size before layout, which it rejects with an
            // exception.
            if (cacheBitmap == null || cacheBitmap!!.width != width || cacheBitmap!!.height != height) {
                // 分配bitmap内存
                cacheBitmap = Bitmap.createBitmap(
                    Math.max(1.0, width.toDouble()).toInt(),
                    Math.max(1.0, height.toDouble()).toInt(),
                    Bitmap.Config.ARGB_8888
                )
                // 设置canvas以重绘bitmap
                cacheCanvas = Canvas(cacheBitmap!!)
            }

            // 首先重绘所有的键
            invalidateAllKeys()
            // Clearing the flag here means later calls redraw only what was invalidated.
            cacheDirty = false
        }

        // no keyboards? done!
        val skb = mSoftKeyboard ?: return

        // This is not null at this point because the bitmap and its canvas are created together
        // above. This happens even when no keyboard is set.
        val canvas = cacheCanvas!!
        canvas.save()
        // Clipping confines both the clear and the key drawing to the invalidated rectangle.
        canvas.clipRect(mDirtyRect)

        // 被刷新的键覆盖整个dirty区域时只重绘该键
        val clipRegion = Rect(0, 0, 0, 0)
        // Example: if the dirty rectangle equals the key's rectangle, the clip bounds lie inside
        // the key, so requiresRedrawAll becomes false and only that key is drawn. If the dirty
        // area spans two keys, every key is drawn, clipped to that area.
        if (key != null && canvas.getClipBounds(clipRegion)) {
            requiresRedrawAll =
                !(key.keyLeft() <= clipRegion.left && key.keyTop() <= clipRegion.top && key.keyRight() >= clipRegion.right && key.keyBottom() >= clipRegion.bottom)
        }

        // 清除dirty区域的bitmap
        canvas.drawColor(0, PorterDuff.Mode.CLEAR)

        val environmentSingleton = EnvironmentSingleton.instance

        // Text sizes are read again on every redraw, so a size change shows up at the next
        // invalidation.
        primaryTextSize = environmentSingleton.keyTextSize()
        secondaryTextSize = environmentSingleton.keyTextSmallSize()

        // 重新绘制每一个键
        val keyXMargin: Int = skb.keyXMargin()
        val keyYMargin: Int = skb.keyYMargin()
        val keys = skb.keyRows()
        var row: List<SoftKey>?
        var softKey: SoftKey?

        var i = 0
        while (i < keys.size) {
            row = keys[i]
            for (j in row.indices) {
                softKey = row[j]
                if (requiresRedrawAll || key === softKey) {
                    // 是否设置大写状态
                    if (softKey.keyCode() == -2 && EnvironmentSingleton.instance.useAlternateShiftState()) {
                        // With the alternate shift setting, a key with code -2 is moved from state
                        // 0 to 2 or from 1 to 3 before drawing. Any other state is left as it is.
                        when (softKey.keyState()) {
                            0 -> softKey.changeState(2)
                            1 -> softKey.changeState(3)
                        }
                    }

                    drawKey(canvas, softKey, keyXMargin, keyYMargin)
                }
            }
            i++
        }

        // restore canvas
        canvas.restore()

        // dirty空间
        mDrawPending = false
        // Resetting these lets onDraw simply copy the bitmap until something is invalidated again.
        mDirtyRect.setEmpty()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The bitmap is freed as soon as the view leaves the window.
        releaseBuffers()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制键盘
        if (mDrawPending || cacheBitmap == null || cacheDirty) {
            // With a null key, requiresRedrawAll stays true, so all keys inside mDirtyRect are
            // redrawn.
            redrawInvalidated(null)
        }

        // The bitmap exists here because redrawInvalidated allocates it before its early return
        // for a missing keyboard.
        canvas.drawBitmap(cacheBitmap!!, 0f, 0f, null)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxw: Int
        val maxh: Int

        val keyboard: SoftKeyboard? = mSoftKeyboard
        if (keyboard != null) {
            // The measure specs are ignored. The size is the keyboard's core size plus padding,
            // and 0x0 when no keyboard is set.
            maxw = keyboard.skbCoreWidth() + (paddingLeft + paddingRight)
            maxh = keyboard.skbCoreHeight() + (paddingTop + paddingBottom)
        } else {
            maxw = 0
            maxh = 0
        }
        // 键盘尺寸大小
        setMeasuredDimension(maxw, maxh)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The full view size, padding included, becomes the keyboard's core size. The bitmap is
        // dropped so the next draw allocates one of the new size.
        mSoftKeyboard?.setSkbCoreSize(w, h)
        cacheBitmap = null
    }

    override fun setSoftKeyboard(softSkb: SoftKeyboard) {
        super.setSoftKeyboard(softSkb)
        // 刷新键盘界面
        themeChanged = true
        cornerRadius = KeyUiPrefs.keyRadius()
        mActiveKeyUIStyle = KeyUIStyleManager.currentStyle()
        paint.setColor(mActiveKeyUIStyle.keyTextColor())  // 设置文字的颜色
        // Unlike setTheme, this marks the cache dirty, so the next redraw also checks the bitmap
        // size.
        cacheDirty = true
        refresh()
    }

    open fun setTheme(keyUIStyle: KeyUIStyle) {
        // 外观主题发生了更改
        themeChanged = true
        // 圆角
        cornerRadius = KeyUiPrefs.keyRadius()
        // The corner radius is read from preferences again, while the style comes from the caller
        // instead of KeyUIStyleManager.
        mActiveKeyUIStyle = keyUIStyle
        // 字体颜色
        paint.color = mActiveKeyUIStyle.keyTextColor()
        refresh()
    }

    /**
     * Draws one key's background, labels and icon onto the given canvas. The background follows
     * the first case that matches: pressed, then themeChanged, then code 66. Backgrounds are inset
     * by the key margins, except the oval.
     */
    fun drawKey(
        canvas: Canvas,
        key: SoftKey,
        keyXMargin: Int,
        keyYMargin: Int
    ) {
        // 绘制键盘按键
        val shapeDrawable = GradientDrawable()
        if (key.isPressed()) {
            // draw key with highlight
            shapeDrawable.setColor(mActiveKeyUIStyle.keyPressedColor())
            shapeDrawable.setShape(GradientDrawable.RECTANGLE)
            shapeDrawable.setCornerRadius(cornerRadius.toFloat())
            shapeDrawable.setBounds(
                key.keyLeft() + keyXMargin,
                key.keyTop() + keyYMargin,
                key.keyRight() - keyXMargin,
                key.keyBottom() - keyYMargin
            )
            shapeDrawable.draw(canvas)
        } else if (themeChanged) {
            val keyColor =
                if (key.keyCode() == 66) mActiveKeyUIStyle.functionKeyColor() else mActiveKeyUIStyle.keyColor()
            shapeDrawable.setColor(keyColor)
            shapeDrawable.setShape(GradientDrawable.RECTANGLE)
            shapeDrawable.setCornerRadius(cornerRadius.toFloat())
            shapeDrawable.setBounds(
                key.keyLeft() + keyXMargin,
                key.keyTop() + keyYMargin,
                key.keyRight() - keyXMargin,
                key.keyBottom() - keyYMargin
            )
            shapeDrawable.draw(canvas)
        } else if (key.keyCode() == 66) {
            shapeDrawable.setColor(mActiveKeyUIStyle.functionKeyColor())
            shapeDrawable.setShape(GradientDrawable.OVAL)
            val cx: Int = key.keyWidth() - keyXMargin * 2
            val cy: Int = key.keyHeight() - keyYMargin * 2
            // Example: a 120x90 key with margins of 5 gives cx=110 and cy=80. buttonSize is
            // 80*2/3=53, with paddings 28 and 13. The bounds are inset from the raw key edges, so
            // the oval ends up 64x64.
            val buttonSize: Int = Math.min(cx, cy) * 2 / 3
            val paddingLeftRight: Int = (cx - buttonSize) / 2
            val paddingTopBottom: Int = (cy - buttonSize) / 2
            shapeDrawable.setBounds(
                key.keyLeft() + paddingLeftRight,
                key.keyTop() + paddingTopBottom,
                key.keyRight() - paddingLeftRight,
                key.keyBottom() - paddingTopBottom
            )
            shapeDrawable.draw(canvas)
        }

        val label: String
        // In English mode with a service present, the label is lowercased when the mode is lower
        // case, or upper-first with text being composed. Otherwise the label is drawn as stored.
        if (mService != null) {
            label = if (InputModeSwitcherManager.isEnglish()) {
                if (InputModeSwitcherManager.isEnglishLower() || (InputModeSwitcherManager.isEnglishUpperFirst() && !DecodingInfo.isComposingEmpty())) {
                    // 小写
                    key.keyLabel().lowercase(Locale.ROOT)
                } else {
                    // 大写
                    key.keyLabel()
                }
            } else {
                key.keyLabel()
            }
        } else {
            label = key.keyLabel()
        }

        val primaryLabel = key.topLabel()
        val secondaryLabel = key.bottomLabel()

        val icon = key.keyIcon()

        // One quarter of the key height. For a 100 px key, the top label baseline sits 25 px below
        // the key top and the bottom label baseline 87.5 px below it.
        val textY = key.keyHeight() / 4.0f

        val textColor = mActiveKeyUIStyle.keyTextColor()

        if (showPrimaryLabel && !TextUtils.isEmpty(primaryLabel)) {
            paint.color = textColor
            paint.setTypeface(Typeface.DEFAULT)
            // The top label uses the small text size, not primaryTextSize.
            paint.textSize = secondaryTextSize.toFloat()
            canvas.drawText(
                primaryLabel!!,
                key.keyLeft() + (key.keyWidth() - paint.measureText(primaryLabel)) / 2,
                key.keyTop() + textY,
                paint
            )
        }

        // 如果是语音按键
        if (key.keyCode() == 62) {
            if (InputModeSwitcherManager.isChinese() || InputModeSwitcherManager.isEnglish()) {
                val voiceDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_voice)
                if (voiceDrawable != null) {
                    // Each intrinsic size is reduced by 12 and by 6, then both are halved until
                    // they fit the key. Example: 72x72 gives 60x66. In a 50x60 key that is too
                    // wide, so it halves to 30x33.
                    var iWidth: Int = voiceDrawable.getIntrinsicWidth() - 12
                    var iHeight: Int = voiceDrawable.getIntrinsicHeight() - 6
                    while (key.keyWidth() < iWidth || key.keyHeight() < iHeight) {
                        iWidth = iWidth / 2
                        iHeight = iHeight / 2
                    }
                    val pl: Int = (key.keyWidth() - iWidth) / 2
                    val pr: Int = key.keyWidth() - iWidth - pl
                    // The icon's top is fixed 40 px below the key top, and pb is chosen so the
                    // bounds height equals iHeight.
                    val pt = 40
                    val pb: Int = key.keyHeight() - iHeight - pt
                    voiceDrawable.setTint(mActiveKeyUIStyle.keyTextColor())
                    voiceDrawable.setBounds(
                        key.keyLeft() + pl,
                        key.keyTop() + pt,
                        key.keyRight() - pr,
                        key.keyBottom() - pb
                    )
                    voiceDrawable.draw(canvas)
                }
            }
        }

        // 绘制图标
        if (icon != null) {
            var iWidth: Int = icon.getIntrinsicWidth() - 12
            var iHeight: Int = icon.getIntrinsicHeight() - 6
            while (key.keyWidth() < iWidth || key.keyHeight() < iHeight) {
                iWidth = iWidth / 2
                iHeight = iHeight / 2
            }
            val pl: Int = (key.keyWidth() - iWidth) / 2
            val pr: Int = key.keyWidth() - iWidth - pl
            var pt: Int = (key.keyHeight() - iHeight) / 2
            val pb: Int = key.keyHeight() - iHeight - pt
            // Despite its name, this holds the icon's absolute top coordinate: key top plus the
            // vertical centring offset.
            val leftPadding: Int = key.keyTop() + pt

            // Only the top edge moves 40 px for code 62. The bottom stays where it was, so that
            // icon's bounds are 40 px shorter.
            pt = if (key.keyCode() == 62) leftPadding + 40 else leftPadding
            if (key.keyCode() == 66) {
                // 100%白色图标和大圆
                icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            } else {
                // Tinting with the text colour keeps icons the same colour as the labels. The code
                // 66 icon is instead forced to white with SRC_IN.
                icon.setTint(mActiveKeyUIStyle.keyTextColor())
            }
            icon.setBounds(key.keyLeft() + pl, pt, key.keyRight() - pr, key.keyBottom() - pb)
            icon.draw(canvas)
        } else if (!TextUtils.isEmpty(label)) {
            // 字体大小
            if (key.keyCode() == 66) {
                // 100%白色图标和大圆
                paint.color = Color.WHITE
            } else {
                paint.color = textColor
            }
            if (boldLabels) {
                paint.setTypeface(Typeface.DEFAULT_BOLD)
            }

            // A single-character label is drawn 1.4 times larger. For example, a size of 40
            // becomes 56.
            paint.textSize =
                if (label.length ==
                    1
                ) primaryTextSize * 1.4f else (primaryTextSize).toFloat()
            // 绘制键盘文字
            paint.getFontMetricsInt(fontMetrics)
            // The baseline is the key's vertical centre minus half of ascent plus descent. With
            // ascent -40 and descent 10, the baseline is 15 px below the centre, which centres the
            // glyphs.
            canvas.drawText(
                label,
                key.keyLeft() + (key.keyWidth() - paint.measureText(label)) / 2,
                (key.keyTop() + key.keyBottom()) / 2.0f - (fontMetrics.ascent + fontMetrics.descent) / 2f,
                paint
            )
        }
        // The bottom label uses the default typeface and small size, so it is not affected by
        // boldLabels.
        if (showSecondaryLabel && !TextUtils.isEmpty(secondaryLabel)) {
            paint.color = textColor
            paint.setTypeface(Typeface.DEFAULT)
            paint.textSize = (secondaryTextSize).toFloat()
            canvas.drawText(
                secondaryLabel!!,
                key.keyLeft() + (key.keyWidth() - paint.measureText(secondaryLabel)) / 2,
                key.keyTop() + textY * 3 + textY / 2.0f,
                paint
            )
        }
    }

    /**
     * Requests a new measure and marks all keys for redraw. setSoftKeyboard, setTheme and
     * updateToggleStates all go through here.
     */
    fun refresh() {
        this.requestLayout()
        this.invalidateAllKeys()
    }

    fun updateToggleStates() {
        if (InputModeSwitcherManager.isEnglish()) {
            // In English mode, the key with code 66 takes enterKeyState. The key with code -1
            // takes charCase, with values 3 to 5 mapped to 0 to 2 (for example 4 becomes 1). If
            // either key is absent, the method returns before refreshing.
            var key: SoftKeyToggle = mSoftKeyboard?.findKeyByCode(66) as SoftKeyToggle? ?: return
            val toggleStates = InputModeSwitcherManager.toggleStates
            key.setToggleState(toggleStates.enterKeyState)
            key = mSoftKeyboard?.findKeyByCode(-1) as SoftKeyToggle? ?: return
            val charCase = toggleStates.charCase
            key.setToggleState(if (charCase in 3..5) charCase - 3 else charCase)
            refresh()
        } else {
            // Outside English mode, only the key with code 66 is updated. It is invalidated alone,
            // and only when setToggleState returns true.
            val toggleSpecial = mSoftKeyboard?.findKeyByCode(66) as SoftKeyToggle? ?: return
            if (toggleSpecial.setToggleState(InputModeSwitcherManager.toggleStates.enterKeyState)) {
                invalidateKey(toggleSpecial)
            }
        }
    }
}
