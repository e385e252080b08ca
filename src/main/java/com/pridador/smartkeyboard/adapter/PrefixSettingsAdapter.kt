package com.pridador.smartkeyboard.adapter

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.database.entry.SideSymbol
import com.tools.base.ext.dpToPx

/**
 * The side-symbol editor's rows (pinyin or number column, by [type]): each shows the symbol as the
 * keyboard's side column does; the fragment reorders and removes them.
 */
class PrefixSettingsAdapter(
    private val symbols: MutableList<SideSymbol>,
    private val type: String,
) : RecyclerView.Adapter<PrefixSettingsAdapter.VH>() {

    /**
     * Rows are plain TextViews, 48dp high with 20dp of side padding.
     */
    class VH(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val text = TextView(parent.context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setPadding(dpToPx(20), 0, dpToPx(20), 0)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(48))
        }
        return VH(text)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val symbol = symbols[position]
        // Number symbols show what they type; pinyin ones show their key, as in the side column.
        holder.text.text = if (type == "number") symbol.symbolText else symbol.displayText
    }

    override fun getItemCount(): Int = symbols.size
}
