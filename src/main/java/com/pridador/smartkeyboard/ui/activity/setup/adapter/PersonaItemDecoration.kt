package com.pridador.smartkeyboard.ui.activity.setup.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tools.base.ext.dpToPx

/** Spaces the persona cards of a set-up row apart. */
class PersonaItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // 12 dp to the right of every card, the last one too; nothing on the other sides.
        outRect.set(0, 0, dpToPx(12), 0)
    }
}
