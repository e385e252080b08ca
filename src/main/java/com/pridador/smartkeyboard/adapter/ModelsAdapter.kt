package com.pridador.smartkeyboard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.databinding.ItemModelBinding
import com.pridador.smartkeyboard.entity.ModelItem
import com.tools.base.ext.loadImage

/**
 * 模型列表: one row per model (icon, name, a check on the selected one); a tap hands the row's
 * position to the listener.
 */
class ModelsAdapter(private val models: List<ModelItem>) : RecyclerView.Adapter<ModelsAdapter.Holder>() {

    /**
     * position is the row's adapter position at tap time and may be NO_POSITION.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    class Holder(val binding: ItemModelBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemModelBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = models.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = models[position]
        holder.binding.setItem(item)
        holder.binding.tvModelName.text = item.name
        holder.binding.ivImage.loadImage(item.icon)
        // INVISIBLE keeps the check's space, so rows lay out the same whether selected or not.
        holder.binding.ivSelect.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
        // Selection is not changed here; the listener must update isSelected and notify for the
        // check to move.
        holder.itemView.setOnClickListener { listener?.onItemClick(holder.bindingAdapterPosition) }
    }
}
