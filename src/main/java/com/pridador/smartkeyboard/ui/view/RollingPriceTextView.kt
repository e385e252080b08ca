package com.pridador.smartkeyboard.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Price text that can roll from one price to another: the number counts from the first price to
 * the second while any text around the number of the final price (a currency sign) stays put.
 */
class RollingPriceTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var animator: ValueAnimator? = null

    /** Shows [price] at once, stopping a roll in progress. */
    fun showPrice(price: String) {
        animator?.cancel()
        animator = null
        text = price
    }

    /**
     * Rolls from [from] to [to], keeping the decimals of [to]; ends on [to] exactly. When either
     * holds no number, [to] is shown at once.
     */
    fun animatePrice(from: String, to: String) {
        // Takes the first run of digits with an optional decimal part; a currency sign or minus
        // sign stays outside the match.
        val start = NUMBER.find(from)?.value?.toBigDecimalOrNull()
        val end = NUMBER.find(to)
        val endValue = end?.value?.toBigDecimalOrNull()
        // compareTo treats 12.5 and 12.50 as equal, so such a pair shows [to] without rolling.
        if (start == null || end == null || endValue == null || start.compareTo(endValue) == 0) {
            showPrice(to)
            return
        }
        // The decimals of [to]: "12.50" gives 2, "12" gives 0.
        val scale = endValue.scale().coerceAtLeast(0)
        // The text around the number is taken from [to] only; whatever surrounds the number in
        // [from] is dropped.
        val prefix = to.substring(0, end.range.first)
        // range.last is inclusive, hence the +1.
        val suffix = to.substring(end.range.last + 1)
        animator?.cancel()
        // Set before the roll starts, so the first frame already shows [from] in the format of
        // [to].
        text = prefix + start.setScale(scale, RoundingMode.HALF_UP).toPlainString() + suffix
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = DURATION
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                // animatedFraction is already eased by the interpolator. From 10.00 to 20.00, a
                // fraction of 0.5 shows 15.00.
                val f = BigDecimal(it.animatedFraction.toDouble())
                val value = start + (endValue - start) * f
                // The last frame shows [to] verbatim, whatever the rounding would give.
                text = if (it.animatedFraction >= 1f) to
                else prefix + value.setScale(scale, RoundingMode.HALF_UP).toPlainString() + suffix
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        // end() jumps to the last frame, which sets the text to [to], so a detached view keeps the
        // final price.
        animator?.end()
        super.onDetachedFromWindow()
    }

    private companion object {
        val NUMBER = Regex("\\d+(\\.\\d+)?")
        const val DURATION = 800L
    }
}
