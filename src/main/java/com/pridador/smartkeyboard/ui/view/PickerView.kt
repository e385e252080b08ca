package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.tools.base.ext.dpToPx
import kotlin.math.abs

/**
 * Vertical wheel of numbers with a unit ("1990年"): the selected row sits in the middle in the
 * strong colour, its neighbours fade above and below. Dragging scrolls the rows; on release the
 * wheel settles on the nearest row and reports its number when it changed. The list handed to
 * [setData] is kept, not copied, so its owner may refill it and pick a row again.
 */
class PickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    interface OnSelectListener {
        fun onSelect(text: Int)
    }

    /**
     * The caller's list itself is held, so a refilled list shows up on the next draw.
     */
    private var data: List<Int> = emptyList()
    private var unit = ""
    private var selectedIndex = 0
    private var listener: OnSelectListener? = null

    // Drag offset in px of the rows from the selected one; positive moves them down.
    private var offset = 0f
    private var lastY = 0f
    private var downIndex = 0

    private val rowHeight = dpToPx(44f)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val selectedSize = dpToPx(20f)
    private val otherSize = dpToPx(16f)

    fun setData(list: List<Int>, unit: String) {
        data = list
        this.unit = unit
        selectedIndex = 0
        offset = 0f
        invalidate()
    }

    fun setOnSelectListener(listener: OnSelectListener) {
        this.listener = listener
    }

    /** Selects the row holding [value]; a value not in the list leaves the selection. */
    fun setSelectTime(value: Int) {
        val index = data.indexOf(value)
        if (index >= 0) setSelected(index)
    }

    /** Selects row [index], kept within the list, without reporting it. */
    fun setSelected(index: Int) {
        // coerceAtLeast(0) keeps the range valid for an empty list, where the selection becomes 0.
        selectedIndex = index.coerceIn(0, (data.size - 1).coerceAtLeast(0))
        offset = 0f
        invalidate()
    }

    /** The number of the selected row. */
    fun getSelected(): Int = data[selectedIndex.coerceIn(0, data.size - 1)]

    /**
     * Defaults to 90dp wide and five rows tall.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize(dpToPx(90f).toInt(), widthMeasureSpec),
            resolveSize((rowHeight * VISIBLE_ROWS).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        if (data.isEmpty()) return
        val centerY = height / 2f
        // Draws one row beyond the visible ones on each side: with 5 rows, i runs -3..3, so a row
        // is already there as it slides in.
        val first = -(VISIBLE_ROWS / 2 + 1)
        for (i in first..-first) {
            val index = selectedIndex + i
            if (index !in data.indices) continue
            // Row i sits i row heights from the middle, shifted by the drag.
            val y = centerY + i * rowHeight + offset
            // 1 in the middle, falling towards 0 at the edge of the wheel
            val nearness = (1f - abs(y - centerY) / (height / 2f)).coerceIn(0f, 1f)
            // Text size runs from 16dp at the edge to 20dp in the middle.
            paint.textSize = otherSize + (selectedSize - otherSize) * nearness
            // The strong colour goes only to the row within half a row of the middle.
            paint.color = if (abs(y - centerY) < rowHeight / 2) SELECTED_COLOR else OTHER_COLOR
            // Must follow the colour, because setting the colour also sets alpha. Opacity runs
            // from 30% at the edge to full in the middle; nearness 0.6 gives 183.
            paint.alpha = (255 * (0.3f + 0.7f * nearness)).toInt()
            // Ascent is negative and descent positive, so this baseline centres the glyphs
            // vertically on y.
            val baseline = y - (paint.descent() + paint.ascent()) / 2
            canvas.drawText("${data[index]}$unit", width / 2f, baseline, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Refusing the down event with no data leaves the whole gesture to the parent.
        if (data.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stops a scrolling parent from taking over the vertical drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                lastY = event.y
                // Remembers the row at press, so that release reports only a change.
                downIndex = selectedIndex
            }
            MotionEvent.ACTION_MOVE -> {
                offset += event.y - lastY
                lastY = event.y
                // Rows that passed the middle become the selected one; the ends stop the wheel.
                while (offset > rowHeight / 2 && selectedIndex > 0) {
                    // Example with 44dp rows: an offset of 30 is past 22, so the row above becomes
                    // selected and the offset becomes -14.
                    selectedIndex--
                    offset -= rowHeight
                }
                while (offset < -rowHeight / 2 && selectedIndex < data.size - 1) {
                    selectedIndex++
                    offset += rowHeight
                }
                // At the first or last row, the wheel can be pulled at most half a row past the
                // end.
                offset = offset.coerceIn(-rowHeight / 2, rowHeight / 2)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Settling drops the offset at once, with no animation.
                offset = 0f
                invalidate()
                // The listener receives the number, not the index; setSelected and setSelectTime
                // never report.
                if (selectedIndex != downIndex) listener?.onSelect(getSelected())
            }
        }
        return true
    }

    private companion object {
        const val VISIBLE_ROWS = 5
        val SELECTED_COLOR = Color.parseColor("#333333")
        val OTHER_COLOR = Color.parseColor("#999999")
    }
}
