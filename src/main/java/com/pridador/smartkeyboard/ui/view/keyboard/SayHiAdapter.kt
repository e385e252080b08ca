/*
 * Works the same way as the reply persona adapter, but for say-hi items. It reuses the same row
 * layout, animation swap and floating shadow. The differences are that icon and name are joined
 * with no separator and there is no per-bind callback. A tap reports the item and its current
 * adapter position to onItemClickCallback.
 */
package com.pridador.smartkeyboard.ui.view.keyboard

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.databinding.ItemKeyboardReplyPersonaBinding
import com.pridador.smartkeyboard.entity.KeyboardV3SayHiItem
import com.pridador.smartkeyboard.ui.view.shadow.ShadowConfig
import com.pridador.smartkeyboard.utils.fitTextToContainer
import com.pridador.smartkeyboard.utils.isDarkMode
import com.tools.base.ext.dpToPx

class SayHiAdapter(
    private val onItemClickCallback: (item: KeyboardV3SayHiItem, position: Int) -> Unit,
) : RecyclerView.Adapter<SayHiAdapter.VH>() {
    private var items: List<KeyboardV3SayHiItem> = emptyList()
    /**
     * -1 means no row is selected. Positions are not checked against items.size.
     */
    private var selectedPosition: Int = -1

    fun setItems(data: List<KeyboardV3SayHiItem>) {
        items = data
        notifyDataSetChanged()
    }

    /**
     * Rebinds the old row, if there is one, and then the new row. Passing -1 clears the selection.
     */
    fun setSelected(position: Int) {
        val old = selectedPosition
        selectedPosition = position
        if (old >= 0) notifyItemChanged(old)
        if (position >= 0) notifyItemChanged(position)
    }

    fun clearSelection() {
        val old = selectedPosition
        selectedPosition = -1
        if (old >= 0) notifyItemChanged(old)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]

        // Empty parts are dropped and no separator is used, so icon "X" and name "Hi" give "XHi".
        holder.binding.tvName.text = listOf(item.icon, item.name)
            .filter { !it.isNullOrEmpty() }
            .joinToString("")
        holder.binding.tvName.fitTextToContainer(
            holder.binding.tvName.parent as ViewGroup,
            defaultTextSizeDp = 13f
        )

        if (position == selectedPosition) {
            holder.binding.lottie.isVisible = true
            holder.binding.tvName.isInvisible = true
            holder.binding.lottie.playAnimation()
        } else {
            // A recycled holder may arrive animating, so the animation is stopped and the label
            // restored explicitly.
            holder.binding.lottie.cancelAnimation()
            holder.binding.lottie.isVisible = false
            holder.binding.tvName.isVisible = true
        }

        holder.binding.root.setOnClickListener {
            // bindingAdapterPosition is read at click time, so the index matches the row's current
            // place in the adapter.
            onItemClickCallback(item, holder.bindingAdapterPosition)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): VH {
        val binding = ItemKeyboardReplyPersonaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // 漂浮阴影的处理
        val conf = parent.resources.configuration
        val isDark = conf.isDarkMode()
        binding.shadow.apply {
            // The shadow is drawn only outside dark mode, and this is decided once per created
            // holder.
            shadowDrawEnabled = !isDark
            shadowAffectsSpacing = false
            cornerRadius = 8f.dpToPx()
            addShadow(ShadowConfig(color = Color.parseColor("#295872FF"), radius = 3f.dpToPx(), offsetY = 0f, offsetX = 0f, spread = 1f.dpToPx()))
        }
        return VH(binding)
    }

    class VH(val binding: ItemKeyboardReplyPersonaBinding) : RecyclerView.ViewHolder(binding.root)

    companion object
}
