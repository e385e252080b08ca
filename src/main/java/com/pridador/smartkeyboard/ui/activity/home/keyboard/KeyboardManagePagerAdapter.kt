/*
 * Builds a three-page pager whose page views are created here rather than bound from data: page 0
 * is a three-column grid backed by the reply adapter, page 1 is a vertical list backed by the
 * polish adapter, and page 2 is a settings view. Because the view type equals the position, each
 * page gets its own holder and is never recycled into another page. Each list page attaches its
 * own ItemTouchHelper. Its callback allows dragging only while that page's adapter reports
 * editing, and only for scene positions. Long-press dragging is turned off.
 */
package com.pridador.smartkeyboard.ui.activity.home.keyboard

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tools.base.ext.dp

class KeyboardManagePagerAdapter(
    private val replyAdapter: KeyboardManageReplyAdapter,
    private val polishAdapter: KeyboardManagePolishAdapter
) : RecyclerView.Adapter<KeyboardManagePagerAdapter.PageVH>() {

    class PageVH(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Stays null until page 2's holder is created, and is replaced each time that holder is
     * created again.
     */
    var settingView: KeyboardSettingView? = null
        private set

    companion object {}

    override fun getItemCount(): Int = 3

    /**
     * Positions 0 and 1 get their own list pages, and any other type falls through to the settings
     * view in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageVH {
        val ctx = parent.context
        val view: View = when (viewType) {
            0 -> createReplyPage(ctx)
            1 -> createPolishPage(ctx)
            else -> KeyboardSettingView(ctx).also { settingView = it }
        }
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return PageVH(view)
    }

    /**
     * Nothing to bind because each page is fully built in onCreateViewHolder and its items come
     * from its inner adapter.
     */
    override fun onBindViewHolder(holder: PageVH, position: Int) {}

    fun createReplyPage(ctx: Context): RecyclerView {
        return RecyclerView(ctx).apply {
            layoutManager = GridLayoutManager(ctx, 3)
            adapter = replyAdapter
            itemAnimator = ShadowAwareItemAnimator()
            clipToPadding = false
            clipChildren = false
            // The large bottom padding, together with clipToPadding off, lets the last row scroll
            // up past the padding while still drawing inside it.
            setPadding(20.dp(), 8.dp(), 20.dp(), 120.dp())
            addItemDecoration(GridSpacingDecoration(3, 12.dp()))
            ItemTouchHelper(ReplyDragCallback()).attachToRecyclerView(this)
        }
    }

    fun createPolishPage(ctx: Context): RecyclerView {
        return RecyclerView(ctx).apply {
            layoutManager = LinearLayoutManager(ctx)
            adapter = polishAdapter
            clipToPadding = false
            clipChildren = false
            setPadding(20.dp(), 8.dp(), 20.dp(), 120.dp())
            addItemDecoration(VerticalSpacingDecoration(12.dp()))
            ItemTouchHelper(PolishDragCallback()).attachToRecyclerView(this)
        }
    }

    inner class ReplyDragCallback : ItemTouchHelper.Callback() {
        override fun isLongPressDragEnabled(): Boolean = false
        override fun isItemViewSwipeEnabled(): Boolean = replyAdapter.isEditing()

        override fun getMovementFlags(rv: RecyclerView, vh: RecyclerView.ViewHolder): Int {
            val pos = vh.bindingAdapterPosition
            val canDrag = replyAdapter.isEditing() && replyAdapter.isScenePosition(pos)
            // Flags 15 combine UP, DOWN, LEFT and RIGHT (1+2+4+8), so grid items can move in every
            // direction. Swipe flags are 0.
            return if (canDrag) makeMovementFlags(15, 0) else makeMovementFlags(0, 0)
        }

        override fun canDropOver(
            rv: RecyclerView,
            c: RecyclerView.ViewHolder,
            t: RecyclerView.ViewHolder
        ): Boolean = replyAdapter.isScenePosition(t.bindingAdapterPosition)

        override fun onMove(
            rv: RecyclerView,
            vh: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val from = vh.bindingAdapterPosition
            val to = target.bindingAdapterPosition
            // A move onto a non-scene position returns false, so no move happens and the item
            // stays where it was.
            if (!replyAdapter.isScenePosition(to)) return false
            replyAdapter.moveItem(from, to)
            return true
        }

        override fun onSwiped(vh: RecyclerView.ViewHolder, direction: Int) {}
    }

    inner class PolishDragCallback : ItemTouchHelper.Callback() {
        override fun isLongPressDragEnabled(): Boolean = false
        override fun isItemViewSwipeEnabled(): Boolean = polishAdapter.isEditing()

        override fun getMovementFlags(rv: RecyclerView, vh: RecyclerView.ViewHolder): Int {
            val pos = vh.bindingAdapterPosition
            val canDrag = polishAdapter.isEditing() && polishAdapter.isSceneRow(pos)
            // Flags 3 combine UP and DOWN, so list rows drag only vertically.
            return if (canDrag) makeMovementFlags(3, 0) else makeMovementFlags(0, 0)
        }

        override fun canDropOver(
            rv: RecyclerView,
            c: RecyclerView.ViewHolder,
            t: RecyclerView.ViewHolder
        ): Boolean {
            return polishAdapter.isSceneRow(t.bindingAdapterPosition)
        }

        override fun onMove(
            rv: RecyclerView,
            vh: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // The boolean from moveItem tells ItemTouchHelper whether the move happened.
            return polishAdapter.moveItem(vh.bindingAdapterPosition, target.bindingAdapterPosition)
        }

        override fun onSwiped(vh: RecyclerView.ViewHolder, direction: Int) {}
    }

    class VerticalSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The first item gets no top gap, and so does a view without an adapter position,
            // which reports -1.
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.top = spacing
            }
        }
    }

    class GridSpacingDecoration(
        private val spanCount: Int,
        private val spacing: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val pos = parent.getChildAdapterPosition(view)
            // A view with no adapter position gets no offsets at all.
            if (pos == -1) return
            val column = pos % spanCount
            // The per-column shares keep every inner gap equal to spacing and both outer edges at
            // zero. With spacing 12 and 3 spans: column 0 gets left 0 and right 8, column 1 gets 4
            // and 4, and column 2 gets 8 and 0. So each gap between neighbours is 8+4=12.
            outRect.left = spacing * column / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            // Only rows after the first get the top gap, so the first row sits directly under the
            // padding.
            if (pos >= spanCount) outRect.top = spacing
        }
    }
}
