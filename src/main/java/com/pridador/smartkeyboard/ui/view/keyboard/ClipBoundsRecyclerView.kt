/*
 * RecyclerView subclass that clips all of its children's drawing to the view's own rectangle
 * before they are drawn.
 */
package com.pridador.smartkeyboard.ui.view.keyboard

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

class ClipBoundsRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    override fun dispatchDraw(canvas: Canvas) {
        // Clipping must happen before super draws the children; the rect is in local coordinates,
        // so items scrolled or animated past the edges are cut off.
        canvas.clipRect(0, 0, width, height)
        super.dispatchDraw(canvas)
    }
}
