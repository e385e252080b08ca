/*
 * Shows scene items in a list that appears endless. It reports Int.MAX_VALUE positions whenever
 * items exist and maps each position back to an item with a modulo. getStartPosition gives a start
 * near the middle, so the list can scroll both ways from the first item. Selection is read from
 * the set passed in at construction, and refreshSelection only rebinds rows. A change in the
 * selection therefore shows only if that set object reflects it. Clicks hand the item to the
 * callback; the adapter never changes the selection itself.
 */
package com.pridador.smartkeyboard.ui.activity.setup.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.pridador.smartkeyboard.databinding.ItemSetupPersonaBinding
import com.pridador.smartkeyboard.entity.KeyboardV3SceneListItem
import com.pridador.smartkeyboard.ui.view.shadow.ShadowConfig
import com.tools.base.ext.dpToPx

class PersonaAdapter(
    private val items: List<KeyboardV3SceneListItem>,
    private val selectedIds: Set<String>,
    private val onItemClick: (KeyboardV3SceneListItem) -> Unit
) : RecyclerView.Adapter<PersonaAdapter.VH>() {

    /**
     * An empty list reports 0 rows, so onBindViewHolder's modulo never runs with a zero divisor.
     */
    override fun getItemCount(): Int = if (items.isEmpty()) 0 else Int.MAX_VALUE
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemSetupPersonaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }
    override fun onBindViewHolder(holder: VH, position: Int) {
        // The position wraps around the list, so with 3 items position 7 shows items[1].
        val item = items[position % items.size]
        // An item with a null id never shows as selected.
        val isSelected = item.id != null && selectedIds.contains(item.id)
        holder.binding.tvName.text = item.name ?: ""
        holder.binding.tvName.setTextColor(Color.parseColor(if (isSelected) "#746FFD" else "#2A304D"))
        holder.binding.tvName.typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        Glide.with(holder.binding.ivAvatar).load(item.background_image).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.binding.ivAvatar)

        // 选中态：vBorder 描边
        holder.binding.vBorder.isSelected = isSelected
        holder.binding.checkShadow.visibility = if (isSelected) View.VISIBLE else View.GONE
        // The listener captures the item bound at this moment, so a recycled holder reports the
        // item it currently shows.
        holder.binding.root.setOnClickListener { onItemClick(item) }
    }

    /** Redraws the rows after the shared selection changed. */
    fun refreshSelection() {
        // Rebinds everything, because one item repeats at many wrapped positions and any of them
        // may need its selected look updated.
        notifyDataSetChanged()
    }

    fun getStartPosition(): Int {
        if (items.isEmpty()) return 0
        // 选一个大数字保证有无限滚动空间
        return (Int.MAX_VALUE / 2) / items.size * items.size
    }

    inner class VH(val binding: ItemSetupPersonaBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Clips the avatar image to the view's outline shape.
            binding.ivAvatar.clipToOutline = true
            binding.avatarShadow.setCornerRadius(dpToPx(45f))
            binding.avatarShadow.applyShadow(ShadowConfig(
                Color.parseColor("#1A3E6ADE"), dpToPx(8f), 0f, 0f, dpToPx(2f), false
            ))
            binding.checkShadow.setCornerRadius(dpToPx(12f))
            binding.checkShadow.applyShadow(ShadowConfig(
                Color.parseColor("#0F000000"), dpToPx(4f), 0f, 0f, dpToPx(1f), false
            ))
        }
    }
}
