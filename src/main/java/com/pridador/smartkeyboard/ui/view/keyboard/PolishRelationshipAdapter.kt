/*
 * Binds a list of relationship items into rows that show each item's name and report taps through
 * the onItemClick callback given to the constructor. setItems replaces the whole list and redraws
 * every row. Each row's shadow is configured once, when its holder is created, not on every bind.
 */
package com.pridador.smartkeyboard.ui.view.keyboard

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.databinding.ItemKeyboardPolishRelationshipBinding
import com.pridador.smartkeyboard.entity.KeyboardV3PolishRelationshipItem
import com.pridador.smartkeyboard.ui.view.shadow.FigmaBlurShadowLayout
import com.pridador.smartkeyboard.ui.view.shadow.ShadowConfig
import com.pridador.smartkeyboard.utils.isDarkMode

/**
 * AI润色-关系适配器。
 * 仅渲染关系项，不包含横滚动/分页相关逻辑。
 */
class PolishRelationshipAdapter(
        private val onItemClick: (KeyboardV3PolishRelationshipItem) -> Unit
) : RecyclerView.Adapter<PolishRelationshipAdapter.VH>() {

    private var items: List<KeyboardV3PolishRelationshipItem> = emptyList()

    class VH(val binding: ItemKeyboardPolishRelationshipBinding) :
            RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding =
                ItemKeyboardPolishRelationshipBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        // Shadow setup runs here rather than in onBindViewHolder, so addShadow is called once per
        // created holder instead of on every rebind.
        setupShadow(parent, binding)
        return VH(binding)
    }

    /** 给 item 设置蓝色柔光阴影，深色模式下不绘制。 */
    private fun setupShadow(
            parent: ViewGroup,
            binding: ItemKeyboardPolishRelationshipBinding
    ) {
        // Read when the holder is created; in dark mode the shadow is still configured, but
        // drawing it is switched off.
        val isDark = parent.resources.configuration.isDarkMode()
        val density = parent.context.resources.displayMetrics.density
        val shadow: FigmaBlurShadowLayout = binding.shadow
        shadow.apply {
            shadowDrawEnabled = !isDark
            shadowAffectsSpacing = false
            // Sizes are given in dp and multiplied by density; at density 3, for example, the
            // corner radius becomes 24 px, the blur radius 9 px and the spread 3 px.
            cornerRadius = 8f * density
            addShadow(
                    ShadowConfig(
                            color = Color.parseColor("#295872FF"),
                            radius = 3f * density,
                            offsetX = 0f,
                            offsetY = 0f,
                            spread = 1f * density,
                    )
            )
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        holder.binding.tvName.text = item.name.orEmpty()
        holder.binding.root.setOnClickListener {
            // The position is read at click time rather than captured at bind, so a tap maps to
            // the item now at that row. A holder no longer in the adapter gives an index outside
            // items, and the tap is ignored.
            val idx = holder.bindingAdapterPosition
            if (idx in items.indices) {
                onItemClick(items[idx])
            }
        }
    }

    fun setItems(data: List<KeyboardV3PolishRelationshipItem>) {
        items = data
        notifyDataSetChanged()
    }
}
