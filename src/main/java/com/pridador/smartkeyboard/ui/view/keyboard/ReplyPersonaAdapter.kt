/*
 * Feeds a RecyclerView with reply scene items. Each row shows an optional icon plus name, and the
 * label is sized to fit its container. One row at a time can swap its label for a playing
 * animation to mark it as selected. setItems replaces the whole list and rebinds everything, while
 * setSelected and clearSelection keep a single selectedPosition and notify only the rows whose
 * look changes. Every bind reports the item to onItemViewCallback, and a tap reports the item and
 * its current adapter position to onItemClickCallback.
 */
package com.pridador.smartkeyboard.ui.view.keyboard

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.databinding.ItemKeyboardReplyPersonaBinding
import com.pridador.smartkeyboard.entity.ReplyScenesUsedItem
import com.pridador.smartkeyboard.ui.view.shadow.ShadowConfig
import com.pridador.smartkeyboard.utils.fitTextToContainer
import com.pridador.smartkeyboard.utils.isDarkMode
import com.tools.base.ext.dpToPx

class ReplyPersonaAdapter(
    private val onItemClickCallback: (item: ReplyScenesUsedItem, position: Int) -> Unit,
    private val onItemViewCallback: (item: ReplyScenesUsedItem) -> Unit,
) : RecyclerView.Adapter<ReplyPersonaAdapter.VH>() {
    private var items: List<ReplyScenesUsedItem> = emptyList()
    /**
     * -1 means no row is selected. Any other value is used as an adapter position and is not
     * checked against items.size.
     */
    private var selectedPosition: Int = -1

    fun setItems(data: List<ReplyScenesUsedItem>) {
        items = data
        notifyDataSetChanged()
    }

    /**
     * Rebinds the previously selected row so it drops the animation, then rebinds the new one. For
     * example, going from 2 to setSelected(5) rebinds rows 2 and 5. Passing -1 behaves like
     * clearSelection.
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

    /**
     * 构建emoji+名称
     */
    private fun ReplyScenesUsedItem.buildLabel(): String {
        // Null or empty parts are dropped before joining, so an item with no icon shows only its
        // name with no leading space. If both parts are empty, the label is an empty string.
        return when (this) {
            is ReplyScenesUsedItem.Scene -> {
                listOf(data.icon, data.name)
                    .filter { !it.isNullOrEmpty() }
                    .joinToString(" ")
            }

            is ReplyScenesUsedItem.Custom -> {
                listOf(customIcon, data.name)
                    .filter { !it.isNullOrEmpty() }
                    .joinToString(" ")
            }
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        // 回调一下，提供一些实体数据
        onItemViewCallback(item)

        holder.binding.tvName.text = item.buildLabel()
        // Sizing is recomputed after the new label is set, using the label's parent as the bounds
        // and 13dp as the default text size.
        holder.binding.tvName.fitTextToContainer(
            holder.binding.tvName.parent as ViewGroup,
            defaultTextSizeDp = 13f
        )

        if (position == selectedPosition) {
            holder.binding.lottie.isVisible = true
            // INVISIBLE rather than GONE keeps the label's layout space, so the row keeps its size
            // while the animation plays.
            holder.binding.tvName.isInvisible = true
            holder.binding.lottie.playAnimation()
        } else {
            // Both branches set every view state explicitly because a recycled holder may still
            // carry the selected state from another position.
            holder.binding.lottie.cancelAnimation()
            holder.binding.lottie.isVisible = false
            holder.binding.tvName.isVisible = true
        }

        holder.binding.root.setOnClickListener {
            // The position is read when the tap happens, not captured at bind time, so the
            // callback gets the row's current index.
            onItemClickCallback(item, holder.bindingAdapterPosition)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): VH {
        val binding = ItemKeyboardReplyPersonaBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // 漂浮阴影的处理
        // ---------------------------------------
        val conf = parent.resources.configuration
        // Dark mode is read only when a holder is created, so existing holders keep their shadow
        // setting until they are recreated.
        val isDark = conf.isDarkMode()

        binding.shadow.apply {
            shadowDrawEnabled = !isDark
            // ✅ 阴影不影响内容尺寸
            shadowAffectsSpacing = false
            // ✅ 圆角外阴影
            cornerRadius = 8f.dpToPx()
            val floatingShadow = ShadowConfig(
                color = Color.parseColor("#295872FF"),     // 阴影颜色
                radius = 3f.dpToPx(),         // 模糊半径（虚化程度）
                offsetY = 0f,
                offsetX = 0f,         // X轴不偏移
                spread = 1f.dpToPx()
            )
            addShadow(floatingShadow)
        }

        return VH(binding)
    }

    class VH(val binding: ItemKeyboardReplyPersonaBinding) : RecyclerView.ViewHolder(binding.root)

    companion object
}
