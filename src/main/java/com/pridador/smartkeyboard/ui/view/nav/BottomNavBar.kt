package com.pridador.smartkeyboard.ui.view.nav

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.pridador.smartkeyboard.R
import com.tools.base.ext.dpToPx

/**
 * Bottom tab bar of the main container: home, persona market, keyboard manage (indices 0, 1, 2).
 * Tapping a tab, or [selectTab], highlights it and reports its index once; picking the tab that is
 * already selected reports nothing.
 */
class BottomNavBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val tabs: List<TextView>
    private var listener: ((Int) -> Unit)? = null

    var selectedIndex = -1
        private set

    init {
        orientation = HORIZONTAL
        setBackgroundColor(Color.WHITE)
        minimumHeight = dpToPx(56f).toInt()
        tabs = listOf(R.string.nav_tab_home, R.string.nav_tab_persona_market, R.string.nav_tab_keyboard_manage)
            .mapIndexed { index, label ->
                TextView(context).apply {
                    setText(label)
                    gravity = Gravity.CENTER
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    setOnClickListener { selectTab(index) }
                    // Zero width with weight 1 gives every tab an equal share.
                    this@BottomNavBar.addView(this, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
                }
            }
        // Runs before any listener can be set, so this first selection is never reported, and a
        // later selectTab(0) reports nothing either.
        selectTab(0)
    }

    fun setOnTabSelectedListener(listener: (index: Int) -> Unit) {
        this.listener = listener
    }

    fun selectTab(index: Int) {
        // Out-of-range indices and the current tab are ignored, so the listener only hears real
        // changes.
        if (index == selectedIndex || index !in tabs.indices) return
        selectedIndex = index
        tabs.forEachIndexed { i, tab ->
            tab.isSelected = i == index
            tab.setTextColor(if (i == index) SELECTED_COLOR else NORMAL_COLOR)
            tab.typeface = if (i == index) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        listener?.invoke(index)
    }

    private companion object {
        val SELECTED_COLOR = Color.parseColor("#5872FF")
        val NORMAL_COLOR = Color.parseColor("#999999")
    }
}
