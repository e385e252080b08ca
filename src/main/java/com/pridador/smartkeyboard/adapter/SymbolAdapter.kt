/*
 * Shows one page of symbol or emoji strings as text cells and reports each tap to onClickSymbol
 * with the string and its position. items is assigned after construction, and the count stays zero
 * until it is set. Each cell's colour and size come from the current key style and the keyboard
 * feature width, read when the holder is created.
 */
package com.pridador.smartkeyboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.emoji2.widget.EmojiTextView
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.config.ime.EnvironmentSingleton
import com.pridador.smartkeyboard.config.key.KeyUIStyleManager
import com.pridador.smartkeyboard.utils.DevicesUtils

class SymbolAdapter(
    context: Context?,
    private val viewType: Int,
    private val pagerIndex: Int,
    private val onClickSymbol: (String, Int) -> Unit
) : RecyclerView.Adapter<SymbolAdapter.SymbolHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Binding dereferences this with !!. Bind is reached only after getItemCount has returned a
     * non-zero size, which needs a non-null list.
     */
    var items: List<String>? = null

    override fun onBindViewHolder(holder: SymbolHolder, position: Int) {
        val item: String = items!![position]
        holder.textView.text = item
        // The lambda reads items again at click time, using the position captured at bind time. It
        // therefore relies on items not being replaced or shortened in between.
        holder.textView.setOnClickListener { onClickSymbol.invoke(items!![position], position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SymbolHolder {
        val view: View =
            inflater.inflate(R.layout.sdk_item_recyclerview_symbols_emoji, parent, false)

        return SymbolHolder(view)
    }

    override fun getItemCount(): Int {
        return if (items != null) items!!.size else 0
    }

    inner class SymbolHolder internal constructor(view: View) :
        RecyclerView.ViewHolder(view) {
        internal var textView: EmojiTextView

        init {
            textView = view.requireViewById(R.id.gv_item)
            // The style is read once per holder, so a later style change reaches only holders
            // created after it.
            textView.setTextColor(KeyUIStyleManager.currentStyle().keyTextColor())
            // textSize is taken as sp: the value pxToDp returns for the feature width, times 0.8.
            // For example, a result of 40 gives 32.
            textView.textSize =
                DevicesUtils.pxToDp(EnvironmentSingleton.instance.skbFeatureWidth).toFloat() * 0.8f
        }
    }


}
