/*
 * Builds one page per emoji category, and each page holds its own wrapping RecyclerView of that
 * category's strings. Page order follows the map's key iteration order. Every bind creates a new
 * flexbox layout manager and a new SymbolAdapter and passes the same onClickSymbol through, so
 * taps on any page reach one callback.
 */
package com.pridador.smartkeyboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.emoji.EmojiconData
import com.pridador.smartkeyboard.ui.keyboard.manager.CustomFlexboxLayoutManager

class SymbolPagerAdapter(
    private val context: Context,
    private val mDatas: Map<EmojiconData.Category, List<String>>,
    private val viewType: Int,
    private val onClickSymbol: (String, Int) -> Unit
) : RecyclerView.Adapter<SymbolPagerAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val recyclerView: RecyclerView = view.requireViewById(R.id.emojiGroupRv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.sdk_item_pager_symbols_emoji, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The keys are turned into a list on every bind, and position 2 picks the third key in the
        // map's iteration order.
        val category = mDatas.keys.toList()[position]
        // This is typed as nullable because Map.get returns a nullable value. SymbolAdapter treats
        // a null list as zero cells.
        val categorySymbols: List<String>? = mDatas[category]

        // A new layout manager is made on each bind because a recycled page may be rebound to a
        // different category.
        val layoutManager: FlexboxLayoutManager = CustomFlexboxLayoutManager(context)
        // flexbox layout options
        layoutManager.setFlexDirection(FlexDirection.ROW)
        layoutManager.setFlexWrap(FlexWrap.WRAP)
        // Cells run left to right, wrap to a new line when a row is full, and share the leftover
        // space around each cell.
        layoutManager.setJustifyContent(JustifyContent.SPACE_AROUND)
        holder.recyclerView.layoutManager = layoutManager
        // The page position is passed as the page index. items is set before the adapter is
        // attached, so the first layout already sees them.
        val adapter = SymbolAdapter(context, viewType, position, onClickSymbol)
        adapter.items = categorySymbols
        holder.recyclerView.adapter = adapter
    }
}
