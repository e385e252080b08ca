/*
 * Keeps a ViewPager2 from taking swipes that a scrollable child inside it should handle. On each
 * intercepted touch event, the host finds the nearest ViewPager2 ancestor and checks whether its
 * first child can scroll either way along the pager's axis. If it can, ACTION_DOWN records the
 * start point and stops the parent chain from intercepting. Each later ACTION_MOVE that passes the
 * touch slop then decides again. A move across the pager axis lets the parent intercept, and a
 * move along it keeps the parent out only while the child can still scroll that way.
 */
package com.pridador.smartkeyboard.ui.activity.home.persona

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

/**
 * 解决嵌套滑动冲突的关键组件
 *
 * 这是一个FrameLayout容器，它的主要职责是在触摸事件发生时，判断用户的
 * 滑动意图，并告知父ViewGroup（在这里就是我们的ViewPager2）是否应该拦截这次事件。
 */
class NestedScrollableHost @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Distance in pixels a finger must travel before a move counts as a drag; read once from
     * ViewConfiguration, so it matches the device density.
     */
    private var touchSlop = 0
    /**
     * Set only on ACTION_DOWN, and only when the child can scroll; every ACTION_MOVE delta is
     * measured from this point.
     */
    private var initialX = 0f // 手指按下时的 X 坐标
    private var initialY = 0f // 手指按下时的 Y 坐标

    init {
        // 获取系统定义的触摸滑动阈值，一个标准的判断标准
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * 获取被包裹的第一个子View
     */
    private fun getChild(): View? {
        // Only the first child is checked, so any other children are ignored in the scroll
        // decision.
        return if (childCount > 0) getChildAt(0) else null
    }

    /**
     * 向上遍历父布局，查找是否存在 ViewPager2 ,用来告知 ViewPager2 当前手指状态，从而决定了 ViewPager2 是否拦截触摸事件。
     */
    private val parentViewPager: ViewPager2?
        get() {
            // Walks up through View parents until it finds a ViewPager2; it returns null if no
            // ancestor is one or if a non-View parent ends the chain.
            var current: View? = parent as? View
            while (current != null && current !is ViewPager2) {
                current = current.parent as? View
            }
            return current as? ViewPager2
        }

    /**
     * 核心判断方法：检查子 View 是否能在指定方向上继续滑动。
     *
     * @param orientation 滚动方向 (ViewPager2.ORIENTATION_HORIZONTAL 或 VERTICAL)
     * @param direction -1 代表向上/向左滑动, 1 代表向下/向右滑动
     */
    fun canChildScroll(orientation: Int, direction: Float): Boolean {
        // The direction is a finger delta, so its sign is flipped to get a scroll direction: a
        // finger moving right (dx = 30) gives d = -1, which asks whether the content can scroll
        // back toward its start.
        val d = -direction.sign.toInt()
        return when (orientation) {
            // With no child, the answer is false for both directions, so handleParentTouch does
            // nothing.
            ViewPager2.ORIENTATION_HORIZONTAL -> getChild()?.canScrollHorizontally(d) ?: false // horizontal
            ViewPager2.ORIENTATION_VERTICAL -> getChild()?.canScrollVertically(d) ?: false // vertical
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * 核心逻辑：根据滑动意图告知父 ViewPager2 是否应该拦截本次触摸事件
     */
    fun handleParentTouch(e: MotionEvent) {
        // Without a ViewPager2 ancestor, there is nothing to coordinate and the event passes
        // through untouched.
        val pagerView = parentViewPager ?: return
        val orientation = pagerView.orientation

        // 直接根据方向调用 canChildScroll
        if (canChildScroll(orientation, -1f) || canChildScroll(orientation, 1f)) {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    initialX = e.x
                    initialY = e.y
                    // 手指按下，子View可以滚动，先告诉父布局不要拦截
                    parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    // Signed deltas from the down point; their signs pick the scroll direction
                    // that is checked later.
                    val dx = e.x - initialX
                    val dy = e.y - initialY

                    // 根据 orientation 选择主轴
                    val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                    // 沿 ViewPager2 的主滑动轴将位移减半，使主轴方向的判定更严格
                    val horizontalDamping = if (isVpHorizontal) 0.5f else 1f
                    // Example for a horizontal pager: dx = 20 and dy = 15 give effectiveDx = 10
                    // and effectiveDy = 15, so the vertical move wins even though the raw
                    // horizontal move was larger.
                    val verticalDamping = if (!isVpHorizontal) 0.5f else 1f

                    val effectiveDx = abs(dx) * horizontalDamping
                    val effectiveDy = abs(dy) * verticalDamping

                    val minimalMovement = touchSlop.toFloat()

                    // Below the slop, nothing is decided and the flag set on ACTION_DOWN stays in
                    // place.
                    if (effectiveDx > minimalMovement || effectiveDy > minimalMovement) {

                        // For a horizontal pager, this is true when the damped vertical move is
                        // larger. For a vertical pager, it is true when the damped horizontal move
                        // is at least as large, because a tie makes the comparison false.
                        val isPerpendicularMove = isVpHorizontal == (effectiveDy > effectiveDx)

                        val disallowIntercept = if (isPerpendicularMove) {
                            // 与 ViewPager2 方向垂直的滑动 -> 允许父布局拦截
                            false
                        } else {
                            // 与 ViewPager2 方向一致的滑动 -> 子 View 还能滑动时不让父布局拦截
                            canChildScroll(orientation, if (isVpHorizontal) dx else dy)
                        }
                        // The request passes up through every ancestor, so the ViewPager2 higher
                        // in the tree sees it too.
                        parent.requestDisallowInterceptTouchEvent(disallowIntercept)
                    }
                }
            }
        }
    }

    /**
     * 在拦截阶段处理触摸事件
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Only the parent's intercept flag is adjusted here; the host's own interception result
        // comes from FrameLayout unchanged, so children still get the events.
        handleParentTouch(e)
        return super.onInterceptTouchEvent(e)
    }

}
