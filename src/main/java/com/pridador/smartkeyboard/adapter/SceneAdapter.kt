/*
 * Shows SuggestionListItemBean labels as selectable chips and tracks one selection by id. setBeans
 * swaps the list and rebinds. Each bind styles a row from its label length, its is_new flag, its
 * accept list and whether its id equals selectedId. A click or setSelected records the new
 * selection and rebinds every row so that only the matching id stays highlighted. Clicks also pass
 * the bean to the listener.
 */
package com.pridador.smartkeyboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ItemSceneBinding
import com.pridador.smartkeyboard.entity.SuggestionListItemBean
import com.tools.base.BaseViewHolderWithBinding

class SceneAdapter(val context: Context, private val listener: OnSceneClickListener?) :
    RecyclerView.Adapter<BaseViewHolderWithBinding<ItemSceneBinding>>() {

    interface OnSceneClickListener {
        fun onClick(bean: SuggestionListItemBean)
    }

    private var beans: MutableList<SuggestionListItemBean> = mutableListOf()
    /**
     * These can be read from outside but are changed only by clicks or setSelected. selectedText
     * is also refreshed during binding from whichever bean carries the selected id.
     */
    var selectedId = ""
        private set
    var selectedText = ""
        private set

    /**
     * Returns the adapter's own list, not a copy, so the caller's edits change what is shown but
     * need a notify call before they are redrawn.
     */
    fun getBeans(): MutableList<SuggestionListItemBean> {
        return beans
    }

    fun setBeans(beans: MutableList<SuggestionListItemBean>) {
        // The caller's list is kept by reference.
        this.beans = beans
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemSceneBinding> {
        val binding =
            ItemSceneBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolderWithBinding(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemSceneBinding>, position: Int
    ) {
        val bean = beans[position]
        // smaller text for long labels
        if (bean.itemText.length > 8){
            // dp2px followed by px2sp turns 12dp into an sp value, so setTextSize, which takes sp,
            // draws roughly 12dp. A 9-character label gets 12, and a label of 8 characters or
            // fewer gets 14.
            holder.binding.clItem.setTextSize(SizeUtils.px2sp(SizeUtils.dp2px(12f).toFloat()).toFloat())
        }else{
            holder.binding.clItem.setTextSize(SizeUtils.px2sp(SizeUtils.dp2px(14f).toFloat()).toFloat())
        }

        // The new badge takes priority: a new bean never shows noneItem, and an old one shows it
        // only when its accept list contains "none".
        if (bean.is_new) {
            holder.binding.newItem.visibility = View.VISIBLE
            holder.binding.noneItem.visibility = View.GONE
        } else {
            holder.binding.newItem.visibility = View.GONE
            if (bean.accept.contains("none")) {
                holder.binding.noneItem.visibility = View.VISIBLE
            } else {
                holder.binding.noneItem.visibility = View.GONE
            }
        }

        holder.binding.clItem.text = bean.itemText


        // Both branches set the colour and background because a recycled holder may still carry
        // another row's style.
        if (selectedId == bean.id) {
            selectedText = bean.itemText
            holder.binding.clItem.setTextColor(context.getColor(R.color.white))
            holder.binding.clItem.setBackgroundResource(R.drawable.bg_5e75f9_corner_10)
        } else {
            holder.binding.clItem.setTextColor(context.getColor(R.color.item_text_color))
            holder.binding.clItem.setBackgroundResource(R.drawable.white_r10)
        }
        // The selection is stored before the listener runs, so listener code that reads selectedId
        // or selectedText sees the clicked bean. notifyDataSetChanged then repaints both the old
        // and the new highlight.
        holder.binding.clItem.setOnClickListener {
            selectedId = bean.id
            selectedText = bean.itemText
            listener?.onClick(bean)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    /**
     * The first argument is stored as selectedId and compared against bean.id. It is not used as
     * an index.
     */
    fun setSelected(position: String, name: String){
        selectedId = position
        selectedText = name
        notifyDataSetChanged()
    }
}
