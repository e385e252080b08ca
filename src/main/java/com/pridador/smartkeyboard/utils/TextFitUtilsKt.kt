/*
 * Shrinks TextView font sizes so that measured text widths fit a container's content width; sizes
 * are only reduced, never enlarged. Each entry point first resets sizes to the given dp defaults,
 * then measures the text with the view's paint and scales the px size by allowed width divided by
 * measured width. The grouped path shares one scale across all visible views, so their proportions
 * stay the same. If the container has no valid layout yet, fitting waits for a one-shot layout
 * listener.
 */
package com.pridador.smartkeyboard.utils

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * 调用示例：
 * fitTextsWhenLaidOut(
 *     contentView,
 *     titleTextView to 18f,
 *     contentTextView to 24f
 * )
 */
fun fitTextsWhenLaidOut(container: View, vararg textViews: Pair<TextView, Float>) {
    textViews.forEach { it.first.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it.second) }
    // Only a laid-out container with no pending layout has a current width; otherwise the width
    // may still be zero or out of date.
    if (container.isLaidOut && !container.isLayoutRequested) {
        shrinkTextsToFit(getContentWidth(container), textViews)
        return
    }

    container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Removed first so the fit runs only on the first layout change after the call.
            view.removeOnLayoutChangeListener(this)
            shrinkTextsToFit(getContentWidth(container), textViews)
        }
    })
}

/**
 * 调用示例：
 * textView.fitTextToContainer(
 *     container = layout,
 *     defaultTextSizeDp = 18f
 * )
 */
fun TextView.fitTextToContainer(container: View, defaultTextSizeDp: Float) {
    setTextSize(TypedValue.COMPLEX_UNIT_DIP, defaultTextSizeDp)
    if (container.isLaidOut && !container.isLayoutRequested) {
        // Subtracts the view's own padding and margins plus 1px of slack, e.g. content 300px and
        // 20px of spacing gives a target of 279px.
        fitTextToWidth(getContentWidth(container) - getHorizontalPaddingAndMargin(this) - 1f)
        return
    }

    container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            view.removeOnLayoutChangeListener(this)
            fitTextToWidth(getContentWidth(container) - getHorizontalPaddingAndMargin(this@fitTextToContainer) - 1f)
        }
    })
}

/**
 * 调用示例：
 * fitTextsAndRelayout(
 *     layout,
 *     getContentWidth(layout),
 *     titleTextView to 18f,
 *     contentTextView to 24f
 * )
 */
fun fitTextsAndRelayout(layoutView: View, availableWidthPx: Float, vararg textViews: Pair<TextView, Float>) {
    textViews.forEach { it.first.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it.second) }
    shrinkTextsToFit(availableWidthPx, textViews)
    // The caller supplies the width, so nothing is deferred; the relayout makes the new sizes take
    // effect.
    layoutView.requestLayout()
}

/**
 * 调用示例：
 * titleTextView.fitTextToWidth(getContentWidth(layout))
 */
private fun TextView.fitTextToWidth(availableWidthPx: Float) {
    val textWidth = measureTextWidth(this)
    if (textWidth <= availableWidthPx) return
    // Empty text measures 0, and skipping it avoids dividing by zero.
    if (textWidth <= 0f) return
    // E.g. 48px text measuring 400px with 300px available becomes 36px; the floor of 1 keeps the
    // size positive when the available width is zero or negative.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * availableWidthPx.coerceAtLeast(1f) / textWidth)
}

/**
 * 调用示例：
 * shrinkTextsToFit(
 *     getContentWidth(layout),
 *     arrayOf(titleTextView to 18f, contentTextView to 24f)
 * )
 */
fun shrinkTextsToFit(availableWidthPx: Float, textViews: Array<out Pair<TextView, Float>>) {
    // Only GONE views are skipped; INVISIBLE ones still take part in the sum and the scaling.
    val visibleTextViews = textViews
        .map { it.first }
        .filter { it.visibility != View.GONE }
    val horizontalSpacesPx = visibleTextViews.sumOf { textView ->
        getHorizontalPaddingAndMargin(textView).toDouble()
    }.toFloat()
    // 1px of slack per visible view.
    val safetyPaddingPx = visibleTextViews.size.toFloat() * 1f
    val allowedTotalWidth = availableWidthPx - horizontalSpacesPx - safetyPaddingPx
    val totalTextWidth = visibleTextViews.sumOf { textView -> measureTextWidth(textView).toDouble() }.toFloat()

    if (totalTextWidth <= allowedTotalWidth || totalTextWidth <= 0f) {
        return
    }

    // E.g. 500px available, 40px of spacing and two views give 458px allowed; text totalling 600px
    // gives a scale of about 0.763 for every view.
    val widthScale = allowedTotalWidth.coerceAtLeast(1f) / totalTextWidth
    visibleTextViews.forEach { textView ->
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.textSize * widthScale)
    }
}

/**
 * 调用示例：
 * val horizontalSpacePx = getHorizontalPaddingAndMargin(titleTextView)
 */
fun getHorizontalPaddingAndMargin(view: View): Float {
    // Margins count only when the layout params carry them; otherwise they add 0.
    val marginPx = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
        params.leftMargin + params.rightMargin
    } ?: 0
    return (view.paddingLeft + view.paddingRight + marginPx).toFloat()
}

/**
 * 调用示例：
 * val contentWidthPx = getContentWidth(layout)
 */
fun getContentWidth(view: View): Float {
    val contentWidth = view.width - view.paddingLeft - view.paddingRight
    // Clamped so that padding wider than the view, or a width of 0 before layout, yields 0 instead
    // of a negative value.
    return contentWidth.coerceAtLeast(0).toFloat()
}

/**
 * 调用示例：
 * val textWidthPx = measureTextWidth(titleTextView)
 */
fun measureTextWidth(textView: TextView): Float {
    return textView.paint.measureText(textView.text.toString())
}

/**
 * 调用示例：
 * applyTextSizes(
 *     arrayOf(titleTextView to 18f, contentTextView to 24f)
 * )
 */
fun applyTextSizes(textViews: Array<out Pair<TextView, Float>>) {
    // Resets the sizes without fitting them.
    textViews.forEach { it.first.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it.second) }
}
