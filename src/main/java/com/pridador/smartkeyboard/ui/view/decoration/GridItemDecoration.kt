package com.pridador.smartkeyboard.ui.view.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tools.base.ext.dpToPx

/**
 * Even gaps between the cells of a grid: [spacing] between columns and between rows, none at the
 * outer edges, with every column the same width.
 */
class GridItemDecoration(private val spacing: Int = dpToPx(8)) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Any layout other than a grid counts as one column and gets only row gaps.
        val spans = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, gets no offsets.
        if (position == RecyclerView.NO_POSITION) return
        // Assumes every item takes one span.
        val column = position % spans
        // Each cell gives up the same total width: column c keeps c/spans of a gap on its left.
        outRect.left = column * spacing / spans
        // With 3 columns and a 9px spacing: column 0 gets 0 and 6, column 1 gets 3 and 3, column 2
        // gets 6 and 0. Each cell gives up 6, and each gap sums to 9.
        outRect.right = spacing - (column + 1) * spacing / spans
        // The first row gets no top gap, so there is none along the outer edge.
        outRect.top = if (position >= spans) spacing else 0
    }
}
