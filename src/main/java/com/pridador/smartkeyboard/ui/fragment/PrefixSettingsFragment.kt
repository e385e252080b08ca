/*
 * Shows the stored side symbols of one type as a list that the user can reorder by long-press drag
 * and shorten by swiping a row open and tapping delete. It writes the edited list back to the
 * database when the fragment pauses. The lazily loaded symbols list is the one shared state. The
 * adapter displays it, the move and menu listeners change it in place and notify the adapter, and
 * onPause saves it. Saving deletes every stored row of this type, inserts the non-blank entries
 * that remain, then calls KeyboardManager.instance.clearKeyboard().
 */
package com.pridador.smartkeyboard.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.adapter.PrefixSettingsAdapter
import com.pridador.smartkeyboard.application.ImeApplication
import com.pridador.smartkeyboard.database.DataBaseKT
import com.pridador.smartkeyboard.database.entry.SideSymbol
import com.pridador.smartkeyboard.utils.DevicesUtils
import com.pridador.smartkeyboard.view.keyboard.KeyboardManager
import com.pridador.smartkeyboard.view.widget.CustomLinearLayout
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener

import java.util.Collections

import splitties.dimensions.dp
import splitties.views.dsl.core.add
import splitties.views.dsl.core.lParams
import splitties.views.dsl.core.v
import splitties.views.dsl.core.wrapContent

class PrefixSettingsFragment() : Fragment() {

    /** The type stands in the arguments, so a fragment that the system re-creates keeps it. */
    constructor(type: String) : this() {
        arguments = Bundle().apply { putString("type", type) }
    }

    /**
     * Requires the "type" argument. With no arguments bundle, requireArguments() throws
     * IllegalStateException, and with the key missing the !! throws NullPointerException, both on
     * first use.
     */
    private val type: String by lazy { requireArguments().getString("type")!! }

    /**
     * The list is read from the database once, when the fragment first uses it, and is the single
     * working copy that drags, deletes and the save in onPause all act on. Any type other than
     * "pinyin" loads the number symbols.
     */
    private val symbols: MutableList<SideSymbol> by lazy {
            (if (type == "pinyin") DataBaseKT.instance.sideSymbolDao().getPinyinSymbols()
            else DataBaseKT.instance.sideSymbolDao().getNumberSymbols()).toMutableList() }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        requireContext()
        // A header row of three labels whose widths split 1:2:1, because each has zero width and a
        // weight.
        val header = LinearLayout(ImeApplication.instance).apply {
            gravity = Gravity.CENTER_VERTICAL
            add(v<TextView> {
                gravity = Gravity.CENTER
                background = null
                text = context.getString(R.string.skb_prefix_show_tips)
            }, lParams(width = 0, height = wrapContent) {
                // -1 is the default value of LinearLayout.LayoutParams.gravity, so the child keeps
                // no gravity of its own inside the row.
                gravity = -1
                weight = 1F
                setMargins(dp(20), 0, dp(20), 0)
            })
            add(v<TextView> {
                gravity = Gravity.CENTER
                background = null
                text = context.getString(R.string.skb_prefix_commit_tips)
            }, lParams(width = 0, height = wrapContent) {
                gravity = -1
                weight = 2F
            })
            add(v<TextView> {
                gravity = Gravity.CENTER
                background = null
                text = context.getString(R.string.skb_prefix_sort_tips)
            }, lParams(width = 0, height = wrapContent) {
                gravity = -1
                weight = 1F
            })
        }

        // The adapter gets the same list instance, so the swaps and removals made below on symbols
        // are what it shows.
        val adapter = PrefixSettingsAdapter(symbols, type)
        val mItemMoveListener: OnItemMoveListener =
                object : OnItemMoveListener {
                    override fun onItemDismiss(srcHolder: RecyclerView.ViewHolder) {
                        // empty
                    }

                    override fun onItemMove(
                            srcHolder: RecyclerView.ViewHolder,
                            targetHolder: RecyclerView.ViewHolder
                    ): Boolean {
                        // adapterPosition is -1 (NO_POSITION) when the holder is not bound to a
                        // current position. The range checks refuse such moves so Collections.swap
                        // cannot throw.
                        val fromPosition: Int = srcHolder.adapterPosition
                        val toPosition: Int = targetHolder.adapterPosition
                        if (fromPosition < 0 || fromPosition >= symbols.size) {
                            return false
                        }
                        if (toPosition < 0 || toPosition >= symbols.size) {
                            return false
                        }
                        // For example, with [a, b, c, d], a move from 1 to 2 gives [a, c, b, d],
                        // and the adapter then animates the row from 1 to 2.
                        Collections.swap(symbols, fromPosition, toPosition)
                        adapter.notifyItemMoved(fromPosition, toPosition)
                        return true // 交换完成之后返回true
                    }
                }

        val recyclerView = SwipeRecyclerView(getContext()).apply {
            layoutManager = LinearLayoutManager(context)
            // Long-pressing a row starts a drag, which reaches onItemMove above. The long-click
            // listener only plays feedback on the list view.
            setLongPressDragEnabled(true)
            setOnItemLongClickListener { _, _ ->
                DevicesUtils.playViewFeedback(this)
            }
            setOnItemMoveListener(mItemMoveListener)
            // Each row gets exactly one right-side menu item, so menu position 0 is always the
            // delete action.
            setSwipeMenuCreator { _, rightMenu, _ ->
                val deleteItem = SwipeMenuItem(this@PrefixSettingsFragment.context).apply { setImage(R.drawable.ic_menu_delete) }
                rightMenu.addMenuItem(deleteItem)
            }
            setOnItemMenuClickListener { menuBridge, adapterPosition ->
                menuBridge.closeMenu()
                // menuBridge.position is the index inside the swipe menu, while adapterPosition is
                // the row in symbols.
                when (menuBridge.position) {
                    0 -> {
                        // Only the in-memory list shrinks here. The database row stays until
                        // onPause replaces the whole set for this type.
                        symbols.removeAt(adapterPosition)
                        adapter.notifyItemRemoved(adapterPosition)
                    }
                }
            }
            setAdapter(adapter)
        }

        return CustomLinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            fitsSystemWindows = true
            addView(
                    header,
                    LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply { setMargins(0, dp(20), 0, 0) }
            )
            addView(
                    recyclerView,
                    LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    )
            )
        }
    }

    /**
     * Runs on every pause, even when nothing was edited. The stored rows of this type are replaced
     * by the current list.
     */
    override fun onPause() {
        super.onPause()
        DataBaseKT.instance.sideSymbolDao().deleteByType(type)
        // Entries whose symbol is empty or whitespace are dropped instead of saved.
        DataBaseKT.instance.sideSymbolDao().insert(symbols.filterNot { it.symbol.isBlank() })
        KeyboardManager.instance.clearKeyboard()
    }

    /**
     * The cast throws ClassCastException if the host activity is not an AppCompatActivity. A
     * missing action bar is skipped by the safe call.
     */
    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.setTitle(R.string.setting_ime_prefixs)
    }
}
