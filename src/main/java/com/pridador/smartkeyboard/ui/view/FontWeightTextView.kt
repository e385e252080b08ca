package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.pridador.smartkeyboard.R

/**
 * TextView drawn in a numeric font weight (100..900, `fontWeight` attribute; 500 medium by
 * default). Before API 28 weights of 600 and above fall back to bold.
 */
class FontWeightTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.FontWeightTextView)
        // Clamped to 1..1000, the range Typeface.create accepts for a weight.
        val weight = a.getInt(R.styleable.FontWeightTextView_fontWeight, 500).coerceIn(1, 1000)
        // Recycled as soon as the value is read.
        a.recycle()
        // The weight overload exists only from API 28. Both branches derive from the current
        // typeface, so its family is kept.
        typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Typeface.create(typeface, weight, false)
        } else {
            Typeface.create(typeface, if (weight >= 600) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}
