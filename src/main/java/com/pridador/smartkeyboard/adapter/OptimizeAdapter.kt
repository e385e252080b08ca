/*
 * Shows each StyleOption's label as one row of a RecyclerView and hands a tapped option to the
 * optional click listener. setOptions replaces the list and redraws every row, and getItemCount
 * and onBindViewHolder both read that same list. The optional view-modify listener receives each
 * row's LinearLayout once, when its holder is created, so any change it makes stays with that
 * holder across later rebinds.
 */
package com.pridador.smartkeyboard.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.pridador.smartkeyboard.databinding.ItemOptimizeBinding
import com.pridador.smartkeyboard.entity.StyleOption
import com.tools.base.BaseViewHolderWithBinding

class OptimizeAdapter(
    private val context: Context,
    private val clickListener: OnOptimizeClickListener?,
    private val viewModifyListener: OnOptimizeViewModifyListener? = null
) : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemOptimizeBinding>>() {

    /**
     * Starts empty, so the adapter shows no rows until setOptions is called.
     */
    private var options: MutableList<StyleOption> = ArrayList<StyleOption>()

    override
    fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemOptimizeBinding>,
        @SuppressLint("RecyclerView") position: Int
    ) {
        val option: StyleOption = options.get(position)
        holder.binding.tvText.setText(option.label)

        // The lambda captures the option from this bind, and each rebind replaces it, so a
        // recycled row always reports the option it currently shows.
        holder.binding.root.setOnClickListener(View.OnClickListener { v ->
            if (clickListener != null) {
                clickListener.onOptionClick(option)
            }
        })
    }

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderWithBinding<ItemOptimizeBinding> {
        val holder: BaseViewHolderWithBinding<ItemOptimizeBinding> =
            BaseViewHolderWithBinding<ItemOptimizeBinding>(
                ItemOptimizeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
            )
        // Runs once per created holder, not on every bind, so changes made here should not depend
        // on which option the row will show.
        if (this.viewModifyListener != null) {
            val llOptimize: LinearLayout = holder.binding.llOptimize
            viewModifyListener.onOptimizeViewModify(llOptimize)
        }
        return holder
    }

    fun setOptions(beans: MutableList<StyleOption>) {
        // The caller's list is kept as given, not copied, so later edits to it appear only after
        // another notify call.
        this.options = beans
        notifyDataSetChanged()
    }

    override
    fun getItemCount(): Int {
        return options.size
    }

    interface OnOptimizeClickListener {
        fun onOptionClick(bean: StyleOption)
    }

    interface OnOptimizeViewModifyListener {
        fun onOptimizeViewModify(optimizeView: View)
    }
}
