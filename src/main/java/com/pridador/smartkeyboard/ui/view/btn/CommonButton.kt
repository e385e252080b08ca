/*
 * Builds a pill-shaped button from nested layers. An outer shadow layout wraps a filled, stroked
 * container, which holds an inner shadow layout inset by a 5dp margin, which holds a glow-drawn
 * container with a centred text view. Button height drives the geometry: updateButtonHeight sizes
 * the inner container and sets the corner radii to half of each layer's height. applyAttributes
 * reads the XML attributes once before the first updateButtonHeight, and the public setters take
 * dp, convert to pixels and reapply the height or icon.
 */
package com.pridador.smartkeyboard.ui.view.btn

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.ui.view.shadow.FigmaBlurShadowLayout
import com.pridador.smartkeyboard.ui.view.shadow.ShadowConfig
import com.tools.base.ext.dpToPx

class CommonButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Pixel values from dpToPx, computed once and shared by every instance.
         */
        private val defaultButtonHeight = dpToPx(62f)
        private val defaultPadding = dpToPx(5f)
        private val defaultIconSize = dpToPx(20f)
        private val defaultIconSpacing = dpToPx(10f)
    }

    private val outerShadowLayout: FigmaBlurShadowLayout
    private val outerContainer: FrameLayout
    private val innerShadowLayout: FigmaBlurShadowLayout
    private val textContainer: FrameLayout
    val textView: AppCompatTextView

    /**
     * Corner radius is left unset here; updateButtonHeight sets it from the height.
     */
    private val backgroundDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(0xFFEEF1FF.toInt())
        setStroke(dpToPx(1f).toInt(), 0xFFFFFFFF.toInt())
    }
    /**
     * Its stroke width is also passed to the inner shadow layout as the inner shadow inset.
     */
    private val innerGlowDrawable = InnerGlowCapsuleDrawable()

    /**
     * Pixels; setButtonHeight converts from dp.
     */
    private var buttonHeight = defaultButtonHeight
    private var iconSize = defaultIconSize
    private var iconTextSpacing = defaultIconSpacing
    /**
     * Drawn to the left of the text; null means no icon and no spacing.
     */
    private var icon: Drawable? = null

    init {
        outerShadowLayout = FigmaBlurShadowLayout(context).apply {
            setShadowAffectsSpacing(true)
            addShadow(
                ShadowConfig(
                    0x1A746FFD,
                    dpToPx(10f),
                    0f,
                    0f,
                    dpToPx(10f),
                    false
                )
            )
        }

        outerContainer = FrameLayout(context).apply {
            background = backgroundDrawable
            clipChildren = false
            clipToPadding = false
        }


        innerShadowLayout = FigmaBlurShadowLayout(context).apply {
            setShadowAffectsSpacing(false)
            setInnerShadowInset(innerGlowDrawable.getStrokeWidth())
            addShadow(
                ShadowConfig(
                    0x1A746FFD,
                    dpToPx(10f),
                    0f,
                    0f,
                    dpToPx(2f),
                    false
                )
            )
            addShadow(
                ShadowConfig(
                    withAlpha(0xDEE3FF, 0.50f),
                    dpToPx(4f),
                    dpToPx(2f),
                    0f,
                    dpToPx(1f),
                    true
                )
            )
            addShadow(
                ShadowConfig(
                    withAlpha(0xDEE3FF, 1f),
                    dpToPx(18f),
                    dpToPx(2f),
                    0f,
                    dpToPx(1f),
                    true
                )
            )
        }

        // Its height is fixed later by updateButtonHeight, which overrides the MATCH_PARENT given
        // below.
        textContainer = FrameLayout(context).apply {
            background = innerGlowDrawable
        }
        textView = AppCompatTextView(context).apply {
            gravity = Gravity.CENTER
            // Drops the font's extra top and bottom padding, so gravity centres the glyphs
            // themselves.
            includeFontPadding = false
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        }

        textContainer.addView(
            textView,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )

        innerShadowLayout.addView(
            textContainer,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )

        // The margins leave a ring of defaultPadding where backgroundDrawable shows around the
        // inner layer. This is why updateButtonHeight subtracts twice the padding.
        outerContainer.addView(
            innerShadowLayout,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                setMargins(
                    defaultPadding.toInt(),
                    defaultPadding.toInt(),
                    defaultPadding.toInt(),
                    defaultPadding.toInt()
                )
            }
        )

        outerShadowLayout.addView(
            outerContainer,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )

        // Width follows the parent, and height wraps content whose size updateButtonHeight sets.
        addView(
            outerShadowLayout,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        )

        isClickable = true
        isFocusable = true

        // Attributes come first, so an XML cb_buttonHeight is in place when updateButtonHeight
        // computes sizes and radii.
        applyAttributes(context, attrs)

        updateButtonHeight()
    }

    fun applyAttributes(
        context: Context,
        attrs: AttributeSet?,
    ) {
        // Without attrs nothing is read and updateIcon is not called, so the defaults stay.
        if (attrs == null) return

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonButton)

        try {
            typedArray.getString(R.styleable.CommonButton_cb_text)?.let {
                textView.text = it
            }

            // Colour is set only when the attribute is present, so the white set in init stays
            // otherwise.
            if (typedArray.hasValue(R.styleable.CommonButton_cb_textColor)) {
                textView.setTextColor(
                    typedArray.getColor(
                        R.styleable.CommonButton_cb_textColor,
                        Color.WHITE
                    )
                )
            }

            // getDimension returns pixels, hence the PX unit here and SP in setTextSizeSp.
            if (typedArray.hasValue(R.styleable.CommonButton_cb_textSize)) {
                textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    typedArray.getDimension(
                        R.styleable.CommonButton_cb_textSize,
                        textView.textSize
                    )
                )
            }

            // Always applied, so a missing cb_textBold makes the text normal weight.
            setBold(
                typedArray.getBoolean(
                    R.styleable.CommonButton_cb_textBold,
                    false
                )
            )

            if (typedArray.hasValue(R.styleable.CommonButton_cb_buttonHeight)) {
                buttonHeight = typedArray.getDimension(
                    R.styleable.CommonButton_cb_buttonHeight,
                    defaultButtonHeight
                )
            }

            // Read with defaults every time, so a missing attribute resets size and spacing to the
            // defaults.
            iconSize = typedArray.getDimension(
                R.styleable.CommonButton_cb_iconSize,
                defaultIconSize
            )
            iconTextSpacing = typedArray.getDimension(
                R.styleable.CommonButton_cb_iconTextSpacing,
                defaultIconSpacing
            )

            val iconResId = typedArray.getResourceId(
                R.styleable.CommonButton_cb_icon,
                0
            )
            // 0 means no cb_icon, and any icon already set is kept.
            if (iconResId != 0) {
                icon = ContextCompat.getDrawable(context, iconResId)
            }
        } finally {
            // recycle runs even if a read throws.
            typedArray.recycle()
        }

        updateIcon()
    }


    /**
     * With the default 62dp, the inner height is 62 − 2×5 = 52dp, the outer radius is 31dp and the
     * inner radius is 26dp, so both layers are full capsules. coerceAtLeast keeps the inner height
     * at 0 for heights under 10dp.
     */
    fun updateButtonHeight() {
        val innerHeight = (buttonHeight - defaultPadding * 2).coerceAtLeast(0f)

        (textContainer.layoutParams as LayoutParams).height = innerHeight.toInt()
        // Reassigning the mutated params makes the view request a layout with the new height.
        textContainer.layoutParams = textContainer.layoutParams

        backgroundDrawable.cornerRadius = buttonHeight / 2f
        outerShadowLayout.setCornerRadius(buttonHeight / 2f)
        innerShadowLayout.setCornerRadius(innerHeight / 2f)

        requestLayout()
        invalidate()
    }


    /**
     * setCompoundDrawables draws with the drawable's own bounds, so they are first set to an
     * iconSize square. Spacing drops to 0 when there is no icon.
     */
    fun updateIcon() {
        val iconToApply = icon?.also {
            it.setBounds(0, 0, iconSize.toInt(), iconSize.toInt())
        }

        textView.setCompoundDrawables(iconToApply, null, null, null)
        textView.compoundDrawablePadding = if (iconToApply != null) iconTextSpacing.toInt() else 0
    }

    fun setText(resId: Int) {
        textView.setText(resId)
    }

    val text: CharSequence
        get() = textView.text

    fun setText(text: CharSequence?) {
        textView.text = text
    }

    fun setTextColor(color: Int) {
        textView.setTextColor(color)
    }

    fun setTextSizeSp(sizeSp: Float) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
    }

    /**
     * setTypeface with NORMAL keeps whatever weight the given typeface already has, so a
     * normal-style copy of the current typeface is created first.
     */
    fun setBold(bold: Boolean) {
        if (bold) {
            textView.setTypeface(textView.typeface, Typeface.BOLD)
        } else {
            textView.setTypeface(Typeface.create(textView.typeface, Typeface.NORMAL), Typeface.NORMAL)
        }
    }

    fun setButtonHeight(heightDp: Float) {
        buttonHeight = dpToPx(heightDp)
        updateButtonHeight()
    }

    /**
     * A resId of 0 clears the icon.
     */
    fun setIcon(resId: Int) {
        icon = if (resId != 0) ContextCompat.getDrawable(context, resId) else null
        updateIcon()
    }

    fun setIcon(drawable: Drawable?) {
        icon = drawable
        updateIcon()
    }

    fun setIconSize(sizeDp: Float) {
        iconSize = dpToPx(sizeDp)
        updateIcon()
    }

    fun setIconTextSpacing(spacingDp: Float) {
        iconTextSpacing = dpToPx(spacingDp)
        updateIcon()
    }

    /**
     * Replaces the top byte of rgb with alpha scaled to 0–255 and truncated, after clamping alpha
     * to 0–1. For example, withAlpha(0xDEE3FF, 0.5f) gives alphaByte 127, so the result is
     * 0x7FDEE3FF.
     */
    fun withAlpha(rgb: Int, alpha: Float): Int {
        val alphaByte = (alpha.coerceIn(0f, 1f) * 255).toInt()
        return (rgb and 0x00FFFFFF) or (alphaByte shl 24)
    }

}
