package com.pridador.smartkeyboard.ui.view

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.abs

/**
 * Lets a floating child of [container] be dragged around; on release it glides to the nearer side
 * edge, [marginDp] from it, and stays [marginDp] below the top and [bottomSafeDp] above the bottom.
 * A touch that does not move past the touch slop stays a click. Both distances are in px, as the
 * caller converts them from dp.
 */
class EdgeSnapDragTouchListener(
    private val container: ViewGroup,
    private val marginDp: Float,
    private val bottomSafeDp: Float,
) : View.OnTouchListener {
    private val slop = ViewConfiguration.get(container.context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var startX = 0f
    private var startY = 0f
    private var dragging = false

    fun attachToChild(child: View) {
        child.setOnTouchListener(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stops a snap that is still gliding, so it does not fight the new drag.
                v.animate().cancel()
                // Raw screen coordinates, because the view moves under the finger and its local
                // coordinates would move with it.
                downX = event.rawX
                downY = event.rawY
                startX = v.x
                startY = v.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                if (!dragging && (abs(dx) > slop || abs(dy) > slop)) {
                    dragging = true
                    // Keeps the container and its ancestors from taking over the gesture, for
                    // example to scroll.
                    container.requestDisallowInterceptTouchEvent(true)
                }
                if (dragging) {
                    // maxOf keeps the range non-empty when the child is wider than the container;
                    // coerceIn throws on a range whose maximum is below its minimum.
                    v.x = (startX + dx).coerceIn(0f, maxOf(0f, (container.width - v.width).toFloat()))
                    v.y = clampY(v, startY + dy)
                }
            }
            // Only a touch that never became a drag counts as a click.
            MotionEvent.ACTION_UP -> if (dragging) snap(v) else v.performClick()
            // A cancel never clicks, but a drag in progress still snaps to an edge.
            MotionEvent.ACTION_CANCEL -> if (dragging) snap(v)
        }
        // Consumes every event so that the later MOVE and UP events keep arriving here.
        return true
    }

    private fun clampY(v: View, y: Float): Float {
        val bottom = container.height - v.height - bottomSafeDp
        // When the container is too short for both margins, the child is pinned at the top margin
        // rather than given an empty range.
        return if (bottom < marginDp) marginDp else y.coerceIn(marginDp, bottom)
    }

    private fun snap(v: View) {
        val left = marginDp
        val right = container.width - v.width - marginDp
        // Decided by the child's centre; a child centred exactly in the middle goes right.
        val toLeft = v.x + v.width / 2f < container.width / 2f
        v.animate().x(if (toLeft) left else right).y(clampY(v, v.y)).setDuration(200).start()
    }
}
