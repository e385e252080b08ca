/*
 * Spaces persona cards in a two-column grid. Each card's horizontal offsets depend on its column,
 * so the two insets between columns add up to the full spacing. Every card except those in the
 * first row gets a top gap.
 */
package com.pridador.smartkeyboard.ui.activity.home.persona

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tools.base.ext.dpToPx

class PersonaCardItemDecoration : RecyclerView.ItemDecoration() {

    private val spanCount = 2
    private val horizontalSpacing = dpToPx(16)
    private val verticalSpacing = dpToPx(16)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        // Example with 16 dp = 48 px: column 0 gets left 0 and right 24, and column 1 gets left 24
        // and right 0, so the gap between the cards is 48 px and the outer edges get nothing.
        val column = position % spanCount
        
        // 水平间隙
        outRect.left = column * horizontalSpacing / spanCount
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount

        // 垂直间隙
        if (position >= spanCount) {
            // Positions 0 and 1 form the first row and get no top gap.
            outRect.top = verticalSpacing
        }
    }
}
