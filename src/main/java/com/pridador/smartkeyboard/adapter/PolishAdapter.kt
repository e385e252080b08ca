/*
 * Lists Item messages as tappable text rows and reports a tap with the message content and the
 * row's adapter position. Every row is drawn with the same text color and white background.
 * selectedPosition only gates the click callback, so repeated taps on the same row report once
 * until clearSelection resets it.
 */
package com.pridador.smartkeyboard.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ItemPolishBinding
import com.pridador.smartkeyboard.entity.Item

class PolishAdapter(val context: Context, private val listener: OnPolishClickListener?) :
    RecyclerView.Adapter<PolishAdapter.PolishViewHolder>() {

    private var beans: List<Item> = arrayListOf()
    /**
     * Position of the last reported tap; -1 matches no row, so the first tap on any row always
     * reaches the listener.
     */
    private var selectedPosition = -1

    inner class PolishViewHolder(val binding: ItemPolishBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Does not rebind any rows; it only lets the next tap on the previously tapped row reach the
     * listener again.
     */
    fun clearSelection() {
        selectedPosition = -1
    }

    override fun onBindViewHolder(holder: PolishViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val bean = beans[position]
        holder.binding.clItem.text = bean.message.content

        holder.binding.clItem.setTextColor(context.getColor(R.color.item_text_color))
        holder.binding.clItem.setBackgroundResource(R.drawable.polish_white_bg)


        // position is captured when the row is bound, and both the callback and selectedPosition
        // use that captured value.
        holder.binding.clItem.setOnClickListener {
            if (selectedPosition != position) {
                selectedPosition = position
                listener?.onPolishClick(bean.message.content, position)
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PolishViewHolder {
        val binding = DataBindingUtil.inflate<ItemPolishBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_polish,
            parent,
            false
        )
        return PolishViewHolder(binding!!)
    }

    /**
     * Replacing the list keeps selectedPosition, so a tap at the same index in the new list is
     * ignored until clearSelection is called.
     */
    public fun setItems(beans: List<Item>) {
        this.beans = beans
        notifyDataSetChanged()
    }

    override fun getItemCount() = beans.size

    public interface OnPolishClickListener {
        fun onPolishClick(text: String, pos: Int)
    }
}
