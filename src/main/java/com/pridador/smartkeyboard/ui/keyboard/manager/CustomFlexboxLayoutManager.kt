package com.pridador.smartkeyboard.ui.keyboard.manager

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * FlexboxLayoutManager that turns any layout params it is handed into its own: item views made
 * for another layout manager (recycled pages, inflated with a parent) otherwise fail the cast to
 * FlexboxLayoutManager.LayoutParams.
 */
class CustomFlexboxLayoutManager(context: Context) : FlexboxLayoutManager(context) {

    /**
     * The branches look the same, but each smart cast picks a different LayoutParams constructor,
     * so margins and RecyclerView fields are kept.
     */
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams =
        when (lp) {
            is RecyclerView.LayoutParams -> LayoutParams(lp)
            is ViewGroup.MarginLayoutParams -> LayoutParams(lp)
            else -> LayoutParams(lp)
        }
}
