package com.pridador.smartkeyboard.ui.view.btn

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.tools.base.ext.dpToPx

/**
 * Small white capsule in a page's title bar (settings, VIP) with a soft shadow; its icon and word
 * come from the TextView attributes (drawableStart, text).
 */
class TitleBarButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.parseColor("#333333"))
        // The init runs after TextView reads its attributes, so this colour and 13sp replace any
        // set in XML.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        minHeight = dpToPx(34f).toInt()
        // Makes an icon-only button at least 34dp square, which the capsule radius rounds into a
        // circle.
        minWidth = dpToPx(34f).toInt()
        compoundDrawablePadding = dpToPx(4f).toInt()
        val padding = dpToPx(10f).toInt()
        setPadding(padding, 0, padding, 0)
        background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = dpToPx(100f)
        }
        // The elevation shadow follows the outline of the rounded white background.
        elevation = dpToPx(2f)
        isClickable = true
        isFocusable = true
    }
}
