/*
 * Shows SuggestionListItemBean scenes as text rows and highlights the row whose id equals
 * selectedId. A click on another scene records its id and text, tells the listener and rebinds all
 * rows. setSelection sets both values from outside without calling the listener. selectedText is
 * also refreshed during binding, so getSelectedText returns the highlighted bean's item text once
 * that row has been bound.
 */
package com.pridador.smartkeyboard.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ItemSceneBinding
import com.pridador.smartkeyboard.entity.SuggestionListItemBean
import com.tools.base.BaseViewHolderWithBinding

class SceneAdapter(val context: Context, private val listener: OnSceneClickListener?) :
    RecyclerView.Adapter<BaseViewHolderWithBinding<ItemSceneBinding>>() {

    private var beans: List<SuggestionListItemBean> = arrayListOf()
    private var selectedId: String = ""
    /**
     * Text of the selected scene, kept alongside selectedId so callers can read it without looking
     * up the bean.
     */
    private var selectedText: String = ""


    fun getSelectedId(): String = selectedId

    fun getSelectedText(): String = selectedText

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemSceneBinding>,
        @SuppressLint("RecyclerView") position: Int
    ) {
        val bean = beans[position]
        holder.binding.clItem.text = bean.itemText

        if (selectedId == bean.id) {
            // Binding overwrites the value passed to setSelection with the bean's current itemText
            // whenever the selected row is bound; for example, setSelection("a", "old") followed
            // by binding bean a with text "new" leaves selectedText as "new".
            selectedText = bean.itemText
            holder.binding.clItem.setTextColor(context.getColor(R.color.white))
            holder.binding.clItem.setBackgroundResource(R.drawable.bg_5e75f9_corner_10)
        } else {
            holder.binding.clItem.setTextColor(context.getColor(R.color.item_text_color))
            // Rows that are not selected get an explicit white background, so a reused holder that
            // was highlighted is reset.
            holder.binding.clItem.setBackgroundResource(R.drawable.white_r10)
        }

        holder.binding.clItem.setOnClickListener {
            // Tapping the current selection is ignored, so onSceneClick fires only when the id
            // changes.
            if (selectedId != bean.id) {
                selectedId = bean.id
                selectedText = bean.itemText
                listener?.onSceneClick(bean, selectedText)
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderWithBinding<ItemSceneBinding> {
        val binding = ItemSceneBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BaseViewHolderWithBinding(binding)
    }

    fun setBeans(beans: List<SuggestionListItemBean>) {
        this.beans = beans
        notifyDataSetChanged()
    }

    /**
     * Unlike a click, this does not call the listener; the highlight appears when the rows are
     * rebound.
     */
    fun setSelection(id: String, value: String) {
        selectedId = id
        selectedText = value
        notifyDataSetChanged()
    }

    override fun getItemCount() = beans.size

    interface OnSceneClickListener {
        fun onSceneClick(bean: SuggestionListItemBean?, value: String)
    }
}
