/*
 * Lists the message content of each Item, one per row, with a bad-result icon whose image follows
 * item.message.isBadResult. Tapping a row sends its text and position to the listener. Tapping the
 * icon also sends this adapter, so the receiver has something to call notify methods on after it
 * changes the flag. setItems swaps in a new list and redraws all rows.
 */
package com.pridador.smartkeyboard.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ItemSocialResultBinding
import com.pridador.smartkeyboard.entity.Item
import com.tools.base.BaseViewHolderWithBinding

class SocialResultAdapter(
    private val context: Context,
    private val clickListener: OnClickListener?
) : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemSocialResultBinding>>() {

    private var items: MutableList<Item> = ArrayList<Item>()

    override
    fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemSocialResultBinding>,
        @SuppressLint("RecyclerView") position: Int
    ) {
        val item: Item = items.get(position)
        holder.binding.tvResult.setText(item.message.content)
        // The position sent is the one captured at bind time, and it is replaced whenever the row
        // is rebound.
        holder.binding.root.setOnClickListener(View.OnClickListener { v ->
            if (clickListener != null) {
                clickListener.onResultClick(item.message.content, position)
            }
        })
        // Passes this adapter along with the text and position, giving the receiver a handle for
        // refreshing rows.
        holder.binding.badResult.setOnClickListener(View.OnClickListener { v ->
            if (clickListener != null) {
                clickListener.onBadResultClick(this@SocialResultAdapter, item.message.content, position)
            }
        })
        // Both branches set an image, so a recycled view never keeps the previous row's icon.
        if (item.message.isBadResult) {
            holder.binding.badResult.setImageResource(R.mipmap.img_bad_result_press)
        } else {
            holder.binding.badResult.setImageResource(R.drawable.icon_bad_result_normal)
        }
    }

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderWithBinding<ItemSocialResultBinding> {
        return BaseViewHolderWithBinding<ItemSocialResultBinding>(
            ItemSocialResultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        )
    }

    fun setItems(beans: MutableList<Item>) {
        // The list is held by reference and is not copied.
        this.items = beans
        notifyDataSetChanged()
    }

    override
    fun getItemCount(): Int {
        return items.size
    }

    interface OnClickListener {
        fun onResultClick(text: String?, position: Int)
        fun onBadResultClick(adapter: SocialResultAdapter?, text: String?, position: Int)
    }
}
