package com.pridador.smartkeyboard.ui.view.btn

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.tools.base.ext.dpToPx

/**
 * Capsule button of the keyboard panels: bold white text on the app's #5872FF to #746FFD
 * gradient. Text, icon and size come from the usual TextView attributes.
 */
open class CommonGradientButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        // Passing the current typeface keeps its family and only adds bold.
        setTypeface(typeface, Typeface.BOLD)
        // Only a textSize written on the layout tag itself is seen. A size from a style or theme
        // is not seen and is replaced by 15sp.
        if (attrs?.getAttributeValue(ANDROID_NS, "textSize") == null) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        }
        minHeight = dpToPx(36f).toInt()
        val padding = dpToPx(16f).toInt()
        // Zero vertical padding lets minHeight alone set the height with the text centred; this
        // replaces any padding from XML.
        setPadding(padding, 0, padding, 0)
        // The 100dp radius is more than half the height of any button under 200dp, so the ends are
        // half circles.
        background = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(0xFF5872FF.toInt(), 0xFF746FFD.toInt())
        ).apply { cornerRadius = dpToPx(100f) }
        isClickable = true
        isFocusable = true
    }

    private companion object {
        const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
    }
}
