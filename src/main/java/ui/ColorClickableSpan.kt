package ui

import android.text.TextPaint
import android.text.style.ClickableSpan

/** A link in the given colour, without underline. */
abstract class ColorClickableSpan(private val color: Int) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
