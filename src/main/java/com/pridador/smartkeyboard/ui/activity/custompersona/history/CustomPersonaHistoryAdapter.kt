/*
 * Shows a list of saved custom scene items, each row with a name, a date cut to its first 10
 * characters, an avatar loaded through Glide, and either an "added" label or an add button.
 * Tapping add passes the item and a completion callback to onAddClick. When that callback runs,
 * only that row is rebound with the "payload_add_state" payload, which checks ReplyScenesUsedData
 * again and swaps the label and button. DiffUtil matches rows by id and compares name, date and
 * avatar URL.
 */
package com.pridador.smartkeyboard.ui.activity.custompersona.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.pridador.smartkeyboard.databinding.ItemCustomPersonaHistoryBinding
import com.pridador.smartkeyboard.entity.KeyboardV3CustomSceneListItem
import com.pridador.smartkeyboard.utils.ReplyScenesUsedData

/**
 * onAddClick gets the tapped item and a callback; calling the callback refreshes only that row's
 * add state, and not calling it leaves the button as it is.
 */
class CustomPersonaHistoryAdapter(
    private val onAddClick: (KeyboardV3CustomSceneListItem, () -> Unit) -> Unit
) : ListAdapter<KeyboardV3CustomSceneListItem, CustomPersonaHistoryAdapter.VH>(DIFF) {

    inner class VH(val binding: ItemCustomPersonaHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemCustomPersonaHistoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        val binding = holder.binding

        binding.tvName.text = item.name ?: ""
        // formatDate turns a null date into an empty string, so a row with no date shows blank
        // text.
        binding.tvTime.text = formatDate(item.created_at)

        Glide.with(binding.ivAvatar)
            .load(item.profile_data?.avatar_url)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.ivAvatar)

        // 检查该人设是否已添加
        updateAddedState(binding, item)

        // The listener is replaced on every full bind, so it always holds the item from the latest
        // bind of this holder.
        binding.btnAdd.setOnClickListener {
            onAddClick(item) {
                // The position is read when the callback runs, not when the tap happens, so a row
                // that has moved still gets the right index; a row that was removed in between
                // gives NO_POSITION and is skipped.
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    // 只更新当前 item 的按钮状态，不刷新整个列表
                    notifyItemChanged(pos, "payload_add_state")
                }
            }
        }
    }

    /**
     * With the add-state payload, only the label and button visibility change, so the name, date
     * and avatar are not reloaded; any other payload, or none, goes through super to the full
     * bind.
     */
    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        if (payloads.contains("payload_add_state")) {
            val item = getItem(position)
            updateAddedState(holder.binding, item)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    private fun updateAddedState(binding: ItemCustomPersonaHistoryBinding, item: KeyboardV3CustomSceneListItem) {
        val sceneId = item.id
        // An item with a null id is never treated as added, so its add button always shows.
        val added = sceneId != null && ReplyScenesUsedData.hasCustomScene(sceneId)
        // The label and the button are always opposite, so exactly one of them is visible.
        binding.tvAdded.visibility = if (added) View.VISIBLE else View.GONE
        binding.btnAdd.visibility = if (added) View.GONE else View.VISIBLE
    }

    /**
     * A 19-character timestamp keeps its first 10 characters, a 7-character string comes back
     * unchanged, and null gives "".
     */
    private fun formatDate(createdAt: String?): String {
        if (createdAt == null) return ""
        // 只保留前 10 个字符（日期部分）
        return if (createdAt.length >= 10) createdAt.substring(0, 10) else createdAt
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<KeyboardV3CustomSceneListItem>() {
            override fun areItemsTheSame(
                oldItem: KeyboardV3CustomSceneListItem,
                newItem: KeyboardV3CustomSceneListItem
            ): Boolean = oldItem.id == newItem.id

            // The added state is not compared here, so a new list with otherwise equal items does
            // not update the button; the payload refresh does that.
            override fun areContentsTheSame(
                oldItem: KeyboardV3CustomSceneListItem,
                newItem: KeyboardV3CustomSceneListItem
            ): Boolean = oldItem.name == newItem.name &&
                    oldItem.created_at == newItem.created_at &&
                    oldItem.profile_data?.avatar_url == newItem.profile_data?.avatar_url
        }
    }
}
