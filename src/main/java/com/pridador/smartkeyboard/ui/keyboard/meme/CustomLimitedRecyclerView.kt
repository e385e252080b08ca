package com.pridador.smartkeyboard.ui.keyboard.meme

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView that grows with its content up to android:maxHeight, then scrolls.
 */
class CustomLimitedRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    private val maxHeight: Int

    init {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.maxHeight))
        maxHeight = a.getDimensionPixelSize(0, 0)
        a.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // A missing or zero maxHeight means no cap, so the view measures as a plain RecyclerView.
        if (maxHeight <= 0) return super.onMeasure(widthSpec, heightSpec)
        // An UNSPECIFIED parent gives no usable size, so the cap is maxHeight alone. Otherwise a
        // parent allowing 800 with maxHeight 300 gives 300.
        val limit = when (View.MeasureSpec.getMode(heightSpec)) {
            View.MeasureSpec.UNSPECIFIED -> maxHeight
            else -> minOf(maxHeight, View.MeasureSpec.getSize(heightSpec))
        }
        // AT_MOST lets the list stay shorter than the limit while its content is small.
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(limit, View.MeasureSpec.AT_MOST))
    }
}
