/*
 * Shows an editable list of polish scenes in a RecyclerView by mapping the shared mutable items
 * list onto a flat list of rows. In that list a tips row sits before the sixth scene, and an add
 * row ends the list outside editing mode. Every change to items or to the editing flag rebuilds
 * rows through buildRows before notifying, so adapter positions index rows while Row.Scene.index
 * points back into items. Scene cards show a delete button and shake while editing, and
 * long-pressing a card outside editing asks the host to enter that mode. Deletion is refused at
 * five scenes or fewer, and moveItem reorders while keeping the tips row in place.
 */
package com.pridador.smartkeyboard.ui.activity.home.keyboard

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ItemKmPolishAddBinding
import com.pridador.smartkeyboard.databinding.ItemKmPolishBinding
import com.pridador.smartkeyboard.databinding.ItemKmPolishTipsBinding
import com.pridador.smartkeyboard.entity.KeyboardV3SceneListItem
import com.pridador.smartkeyboard.ui.view.shadow.ShadowConfig
import com.tools.base.ext.dpToPx
import com.tools.base.ext.dpToPxInt
import androidx.core.content.ContextCompat

/**
 * 润色场景列表 (KmPolish) 的 Adapter，带 Tips 和 Add 专属条目
 */
class KeyboardManagePolishAdapter(
    private val items: MutableList<KeyboardV3SceneListItem>,
    private val onAddClick: () -> Unit,
    private val onMinLimitReached: () -> Unit,
    private val onLongPressEnterEdit: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Adapter positions index rows, not items, so a Scene row carries its index in items; deletes
     * and moves use it to reach the backing list even after the tips row shifts later scenes by
     * one.
     */
    private sealed class Row {
        data class Scene(val item: KeyboardV3SceneListItem, val index: Int) : Row()
        object Tips : Row()
        object Add : Row()
    }

    companion object {
        private const val TYPE_SCENE = 0
        private const val TYPE_TIPS = 1
        private const val TYPE_ADD = 2
    }

    /**
     * Changed only through setEditing; while true, buildRows leaves out the add row and scene
     * cards show delete and shake.
     */
    private var editing = false
    /**
     * Derived from items and editing, so it must be rebuilt after either changes and before any
     * notify call, or positions will point at stale rows.
     */
    private var rows: List<Row> = buildRows()

    /**
     * Example with seven items outside editing: scenes 0–4 sit at positions 0–4, tips at 5, scenes
     * 5–6 at 6–7 and add at 8, giving nine rows; five or fewer items give no tips row.
     */
    private fun buildRows(): List<Row> {
        val list = mutableListOf<Row>()
        items.forEachIndexed { index, item ->
            // A tips row goes before the sixth scene when there are more than five
            if (index == 5 && items.size > 5) {
                list.add(Row.Tips)
            }
            list.add(Row.Scene(item, index))
        }
        if (!editing) {
            list.add(Row.Add)
        }
        return list
    }

    fun setItems(newItems: List<KeyboardV3SceneListItem>) {
        // Copying first keeps the call working even when newItems is the same list as items, which
        // clear would otherwise empty.
        val copy = newItems.toList()
        items.clear()
        items.addAll(copy)
        rows = buildRows()
        notifyDataSetChanged()
    }

    /**
     * Returns a snapshot, so callers cannot change the backing list without going through this
     * adapter.
     */
    fun getItems(): List<KeyboardV3SceneListItem> = items.toList()

    /**
     * Does nothing when the flag is unchanged; otherwise the full refresh rebinds every card so
     * delete buttons and shaking follow the new mode.
     */
    fun setEditing(value: Boolean) {
        if (editing == value) return
        editing = value
        rows = buildRows() // Refresh to add/remove Add button in editing mode
        notifyDataSetChanged()
    }

    fun isEditing(): Boolean = editing

    /**
     * Gives false for out-of-range positions instead of throwing, because getOrNull is used.
     */
    fun isSceneRow(position: Int): Boolean = rows.getOrNull(position) is Row.Scene

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = when (rows[position]) {
        is Row.Scene -> TYPE_SCENE
        is Row.Tips -> TYPE_TIPS
        is Row.Add -> TYPE_ADD
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_SCENE -> SceneVH(ItemKmPolishBinding.inflate(inflater, parent, false))
            TYPE_TIPS -> TipsVH(ItemKmPolishTipsBinding.inflate(inflater, parent, false))
            else -> AddVH(ItemKmPolishAddBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Tips rows have nothing to bind; the other holders read the row at this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SceneVH -> holder.bind((rows[position] as Row.Scene).item, position)
            is AddVH -> holder.bind()
        }
    }

    /**
     * Stops the shake on recycled scene cards so a reused view does not keep moving when it is
     * rebound outside editing.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is SceneVH) {
            holder.resetShadowAnimation()
        }
    }

    inner class SceneVH(val binding: ItemKmPolishBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.shadowRoot.setShadowAffectsSpacing(false)
            binding.shadowRoot.setCornerRadius(12f.dpToPx)
            binding.shadowRoot.addShadow(
                ShadowConfig(
                    Color.parseColor("#295872FF"), // 16% alpha of #5872FF
                    3f.dpToPx,
                    0f,
                    0f,
                    1f.dpToPx,
                    false
                )
            )
        }

        fun bind(item: KeyboardV3SceneListItem, position: Int) {
            // Joins icon and name with one space and drops whichever is null or empty; an item
            // with neither shows empty text.
            binding.tvName.text = listOfNotNull(item.icon, item.name)
                .filter { it.isNotEmpty() }
                .joinToString(" ")
            binding.tvDesc.text = item.description.orEmpty()

            binding.btnDelete.isVisible = this@KeyboardManagePolishAdapter.isEditing()

            // Shaking is started or stopped on every bind, so the refresh after setEditing
            // switches each card's state.
            if (this@KeyboardManagePolishAdapter.isEditing()) {
                binding.shadowRoot.applyShakeAnimation(position, 0.8f)
            } else {
                binding.shadowRoot.stopShakeAnimation()
            }

            binding.btnDelete.setOnClickListener {
                // The position is read at click time and not captured at bind, because notified
                // moves shift cards without rebinding; a NO_POSITION of -1 finds no row and
                // removeItem returns early.
                val i = bindingAdapterPosition
                removeItem(i)
            }
            // Consumes the long press only outside editing; while editing it returns false and
            // leaves the press unconsumed.
            binding.root.setOnLongClickListener {
                if (!this@KeyboardManagePolishAdapter.isEditing()) {
                    onLongPressEnterEdit()
                    true
                } else {
                    false
                }
            }
        }

        fun resetShadowAnimation() {
            binding.shadowRoot.stopShakeAnimation()
        }
    }

    inner class TipsVH(binding: ItemKmPolishTipsBinding) : RecyclerView.ViewHolder(binding.root)

    inner class AddVH(val binding: ItemKmPolishAddBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.shadowRoot.setShadowAffectsSpacing(false)
            binding.shadowRoot.setCornerRadius(12f.dpToPx)
            binding.shadowRoot.addShadow(
                ShadowConfig(
                    Color.parseColor("#295872FF"), // 16% alpha of #5872FF
                    3f.dpToPx,
                    0f,
                    0f,
                    1f.dpToPx,
                    false
                )
            )
        }

        fun bind() {
            val drawable = ContextCompat.getDrawable(
                binding.root.context,
                R.mipmap.img_home_keyboard_scenes_add
            )
            drawable?.setBounds(0, 0, 20.dpToPxInt, 20.dpToPxInt)
            binding.tvAdd.setCompoundDrawables(drawable, null, null, null)

            binding.root.setOnClickListener { onAddClick() }
        }
    }

    /**
     * Takes an adapter position, not an items index. At least five scenes must remain: with six, a
     * delete leaves five, and with five it only calls onMinLimitReached. The tips row may vanish
     * or shift, so rows are rebuilt and the whole list is refreshed.
     */
    private fun removeItem(position: Int) {
        val row = rows.getOrNull(position) as? Row.Scene ?: return
        if (items.size <= 5) {
            onMinLimitReached()
            return
        }
        items.removeAt(row.index)
        rows = buildRows()
        notifyDataSetChanged()
    }

    /**
     * Takes adapter positions and returns false without change when either end is not a scene row,
     * meaning tips, add or out of range. The item is removed at the source's items index and
     * inserted at the target's.
     */
    fun moveItem(from: Int, to: Int): Boolean {
        val fromRow = rows.getOrNull(from) as? Row.Scene ?: return false
        val toRow = rows.getOrNull(to) as? Row.Scene ?: return false
        val moved = items.removeAt(fromRow.index)
        items.add(toRow.index, moved)
        rows = buildRows()
        // Only moves are announced, keeping drag animation. The rebuilt rows keep Tips before the
        // sixth scene, so a move across it is followed by moving Tips back to its place.
        notifyItemMoved(from, to)
        val tips = rows.indexOf(Row.Tips)
        // With seven scenes, moving position 4 to 6 leaves tips at 4 in the view while the rebuilt
        // rows put it at 5, so position 4 is moved to 5; moving 6 to 4 leaves tips at 6, so
        // position 6 is moved to 5.
        if (tips in minOf(from, to)..maxOf(from, to)) notifyItemMoved(if (from < to) tips - 1 else tips + 1, tips)
        return true
    }
}
