package com.pridador.smartkeyboard.ui.activity.home.keyboard

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * The card lists' item animator: a card changed in place is redrawn without the cross-fade, which
 * would draw its blurred shadow twice.
 */
class ShadowAwareItemAnimator : DefaultItemAnimator() {
    /**
     * Returning true makes a change animate on the same holder, so an old copy and a new copy
     * never overlap.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>): Boolean = true
}
