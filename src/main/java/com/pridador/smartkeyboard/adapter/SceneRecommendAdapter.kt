/*
 * Lists SuggestionListItemBean labels as recommendation chips and highlights the one whose id
 * equals selectedId. setBeans swaps the list and rebinds. Clicking a row hands the bean to the
 * listener and then rebinds every row. selectedId changes only when outside code assigns it, for
 * example from inside the listener.
 */
package com.pridador.smartkeyboard.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ItemSceneRecommendBinding
import com.pridador.smartkeyboard.entity.SuggestionListItemBean
import com.tools.base.BaseViewHolderWithBinding

class SceneRecommendAdapter(
    val context: Context, private val listener: OnSceneClickListener?
) : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemSceneRecommendBinding>>() {

    interface OnSceneClickListener {
        fun onClick(bean: SuggestionListItemBean)
    }


    private var beans: MutableList<SuggestionListItemBean> = mutableListOf()
    /**
     * Public and writable. It is compared against bean.id on every bind to pick the highlighted
     * row.
     */
    var selectedId = ""

    fun setBeans(beans: MutableList<SuggestionListItemBean>) {
        this.beans = beans
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemSceneRecommendBinding> {
        val binding =
            ItemSceneRecommendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolderWithBinding(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemSceneRecommendBinding>, @SuppressLint("RecyclerView") position: Int
    ) {
        val bean = beans[position]
        holder.binding.clItem.text = bean.itemText
        // This default colour is overwritten by the branch below in both cases.
        holder.binding.clItem.setTextColor(context.getColor(R.color.item_text_color))

        // Both branches reset the colour and background so that a recycled holder does not keep
        // the previous row's highlight.
        if (selectedId == bean.id) {
            holder.binding.clItem.setTextColor(context.getColor(R.color.white))
            holder.binding.clItem.setBackgroundResource(R.drawable.bg_5e75f9_corner_10)
        } else {
            holder.binding.clItem.setTextColor(context.getColor(R.color.item_text_color))
            holder.binding.clItem.setBackgroundResource(R.drawable.white_r10)
        }
        // The listener runs first, so it can change selectedId before notifyDataSetChanged rebinds
        // every row with the new highlight.
        holder.binding.clItem.setOnClickListener {
            listener?.onClick(bean)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return beans.size
    }


}
