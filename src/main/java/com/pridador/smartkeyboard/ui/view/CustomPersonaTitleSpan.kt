/*
 * Builds a title in which the first occurrence of a highlight substring is drawn with a vertical
 * gradient between two colors.
 */
package com.pridador.smartkeyboard.ui.view

import android.text.SpannableString
import android.text.Spanned

object CustomPersonaTitleSpan {
    fun buildHighlightedTitle(
        title: String?,
        highlight: String?,
        startColor: Int,
        endColor: Int,
    ): CharSequence {
        if (title == null) return ""
        // A null title gives empty text, and an absent or empty highlight leaves the title plain.
        if (highlight.isNullOrEmpty()) return title
        val index = title.indexOf(highlight)
        if (index < 0) return title
        return SpannableString(title).apply {
            setSpan(
                VerticalGradientSpan(startColor, endColor),
                index,
                index + highlight.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }
}
