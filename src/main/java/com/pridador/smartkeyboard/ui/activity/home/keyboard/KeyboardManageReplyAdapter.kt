/*
 * Shows the reply scenes in a RecyclerView, where each adapter position below items.size is the
 * scene at the same index of the shared mutable items list. One add row follows the scenes only
 * outside editing mode. Because positions map directly onto items, deletes and moves use
 * item-level notifications, while toggling editing refreshes the whole list. Scene cards show a
 * delete button and shake while editing, and long-pressing one outside editing asks the host to
 * enter that mode. Deletion is refused at nine scenes or fewer.
 */
package com.pridador.smartkeyboard.ui.activity.home.keyboard

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ItemKmReplyAddBinding
import com.pridador.smartkeyboard.databinding.ItemKmReplyBinding
import com.pridador.smartkeyboard.entity.ReplyScenesUsedItem
import com.pridador.smartkeyboard.ui.view.shadow.ShadowConfig
import com.pridador.smartkeyboard.utils.fitTextsWhenLaidOut
import com.tools.base.ext.dpToPx
import com.tools.base.ext.dpToPxInt
import androidx.core.content.ContextCompat

/**
 * 回复场景列表 (KmReply) 的 Adapter，带底部 Add 专属条目
 */
class KeyboardManageReplyAdapter(
    private val items: MutableList<ReplyScenesUsedItem>,
    private val onAddClick: () -> Unit,
    private val onMinLimitReached: () -> Unit,
    private val onLongPressEnterEdit: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_SCENE = 0
        private const val TYPE_ADD = 1
    }

    private var editing = false

    /**
     * Any position past the scenes is the add row, which getItemCount counts only outside editing.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < items.size) TYPE_SCENE else TYPE_ADD
    }

    /**
     * Example: twelve items give thirteen rows outside editing and twelve while editing.
     */
    override fun getItemCount(): Int = items.size + (if (editing) 0 else 1)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_SCENE) {
            SceneVH(ItemKmReplyBinding.inflate(inflater, parent, false))
        } else {
            AddVH(ItemKmReplyAddBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SceneVH) {
            holder.bind(items[position], position)
        } else if (holder is AddVH) {
            holder.bind()
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is SceneVH) {
            holder.resetShadowAnimation()
        }
    }

    inner class SceneVH(val binding: ItemKmReplyBinding) : RecyclerView.ViewHolder(binding.root) {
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

        fun bind(item: ReplyScenesUsedItem, position: Int) {
            // Both kinds show the icon view. A Scene takes its icon and name from data, using
            // empty text for null, while a Custom takes its icon from customIcon and only its name
            // from data.
            when (item) {
                is ReplyScenesUsedItem.Scene -> {
                    binding.tvIcon.visibility = View.VISIBLE
                    binding.tvIcon.text = item.data.icon ?: ""
                    binding.tvName.text = item.data.name ?: ""
                }
                is ReplyScenesUsedItem.Custom -> {
                    binding.tvIcon.visibility = View.VISIBLE
                    binding.tvIcon.text = item.customIcon
                    binding.tvName.text = item.data.name ?: ""
                }
            }
            // Text sizing is handed to fitTextsWhenLaidOut, with the card and each text view
            // paired with 16f or 14f.
            fitTextsWhenLaidOut(
                binding.card,
                binding.tvIcon to 16f,
                binding.tvName to 14f
            )
            
            binding.btnDelete.isVisible = this@KeyboardManageReplyAdapter.isEditing()

            // Shaking is set on every bind, so the full refresh from setEditing starts or stops it
            // on each card.
            if (this@KeyboardManageReplyAdapter.isEditing()) {
                binding.shadowRoot.applyShakeAnimation(position)
            } else {
                binding.shadowRoot.stopShakeAnimation()
            }

            binding.btnDelete.setOnClickListener {
                // The position is read at click time because moves shift cards without rebinding;
                // a NO_POSITION of -1 fails removeItem's range check.
                val i = bindingAdapterPosition
                removeItem(i)
            }

            binding.root.setOnLongClickListener {
                // Consumes the long press only outside editing; while editing it returns false and
                // leaves the press unconsumed.
                if (!this@KeyboardManageReplyAdapter.isEditing()) {
                    onLongPressEnterEdit()
                    true
                } else {
                    false
                }
            }
        }

        /**
         * Called from onViewRecycled so a reused card does not keep shaking.
         */
        fun resetShadowAnimation() {
            binding.shadowRoot.stopShakeAnimation()
        }
    }

    inner class AddVH(val binding: ItemKmReplyAddBinding) : RecyclerView.ViewHolder(binding.root) {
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
     * Ignores positions outside the scenes, which covers the add row and -1. At least nine scenes
     * must remain: with ten, a delete leaves nine, and with nine it only calls onMinLimitReached.
     * notifyItemRemoved is enough here because the add row just shifts up.
     */
    private fun removeItem(position: Int) {
        if (position < 0 || position >= items.size) {
            return
        }
        if (items.size <= 9) {
            onMinLimitReached()
            return
        }
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Nothing happens unless both ends are scene positions. Removing at from and reinserting at to
     * matches how RecyclerView applies notifyItemMoved, so the view order follows items without
     * rebinding.
     */
    fun moveItem(from: Int, to: Int) {
        if (from < 0 || from >= items.size || to < 0 || to >= items.size) {
            return
        }
        val moved = items.removeAt(from)
        items.add(to, moved)
        notifyItemMoved(from, to)
    }

    /**
     * True for any position below items.size; the add row gives false.
     */
    fun isScenePosition(position: Int): Boolean {
        return position < items.size
    }

    /**
     * A full refresh is needed because the add row appears or disappears and every card's delete
     * button and shaking must change.
     */
    fun setEditing(value: Boolean) {
        if (editing == value) return
        editing = value
        notifyDataSetChanged()
    }

    fun isEditing(): Boolean = editing

    /**
     * Returns a copy, so later edits here do not change what the caller holds.
     */
    fun getItems(): List<ReplyScenesUsedItem> = items.toList()
}
