package com.pridador.smartkeyboard.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Vertical list whose rows open a menu when swiped left: the menu is whatever a row lays out past
 * its right edge (e.g. edit and delete buttons), and the row scrolls sideways to show it. Released
 * past half the menu's width, the row stays open; touching another row closes it.
 */
class LeftSwipeMenuRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    private val slop = ViewConfiguration.get(context).scaledTouchSlop
    private var row: View? = null
    private var openRow: View? = null
    private var downX = 0f
    private var downY = 0f
    private var startScroll = 0
    private var swiping = false

    /**
     * The menu width is how far the row's furthest child reaches past the row's right edge. For a
     * row 360px wide with a child ending at 520, it is 160. It is 0 for a row that is not a
     * ViewGroup or has nothing past its edge.
     */
    private fun menuWidth(row: View): Int {
        if (row !is ViewGroup) return 0
        var right = row.width
        for (i in 0 until row.childCount) right = maxOf(right, row.getChildAt(i).right)
        return right - row.width
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                swiping = false
                row = findChildViewUnder(e.x, e.y)
                // A touch on another row, or on empty space where row is null, closes the open
                // row.
                if (openRow != null && openRow != row) {
                    openRow?.scrollTo(0, 0)
                    openRow = null
                }
                // An open row's scrollX equals its menu width, so a swipe on it continues from
                // there.
                startScroll = row?.scrollX ?: 0
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - downX
                val target = row
                // Only a mostly horizontal move past the slop, on a row that has a menu, starts a
                // swipe; vertical moves stay list scrolls.
                if (!swiping && target != null && abs(dx) > slop && abs(dx) > abs(e.y - downY) &&
                    menuWidth(target) > 0
                ) {
                    swiping = true
                }
            }
        }
        // Once swiping, intercepting sends the rest of the gesture to onTouchEvent here instead of
        // to the row's children.
        return swiping || super.onInterceptTouchEvent(e)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        val target = row
        // Any other gesture is left to RecyclerView's own scrolling.
        if (!swiping || target == null) return super.onTouchEvent(e)
        val menu = menuWidth(target)
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE ->
                target.scrollTo((startScroll - (e.x - downX)).toInt().coerceIn(0, menu), 0)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // With a 160px menu, the row stays open when scrollX is above 80.
                val open = target.scrollX > menu / 2
                target.scrollTo(if (open) menu else 0, 0)
                openRow = if (open) target else null
                swiping = false
            }
        }
        return true
    }
}
