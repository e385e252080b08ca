/*
 * Shows persona items as cards whose height follows a fixed aspect ratio from half the screen
 * width. Each card has a name, description, usage count, image and an add button, and its icon
 * reflects added, paid-locked or addable state. Card and button clicks pass the item to callbacks
 * together with a refresh lambda. When called, that lambda posts a payload update so that only the
 * card's add button is redrawn rather than the whole row. The button is also refreshed each time a
 * card is attached to the window.
 */
package com.pridador.smartkeyboard.ui.activity.home.persona

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ItemPersonaCardBinding
import com.pridador.smartkeyboard.entity.KeyboardV3SceneListItem
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.ui.view.shadow.ShadowConfig
import com.pridador.smartkeyboard.utils.Data
import com.tools.base.ext.dpToPx
import com.tools.base.ext.dpToPxFloat
import com.tools.base.ext.setRadius

class PersonaCardAdapter(
    private val items: List<KeyboardV3SceneListItem>,
    private val onCardClick: (KeyboardV3SceneListItem, () -> Unit) -> Unit,
    private val onAddClick: (KeyboardV3SceneListItem, () -> Unit) -> Unit
) : RecyclerView.Adapter<PersonaCardAdapter.VH>() {

    /**
     * The position is read when the refresh runs, not when the listener was created, so a moved
     * row still gets the right update; a holder that has been removed gives NO_POSITION and is
     * skipped.
     */
    fun notifyAddStateChanged(holder: VH) {
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            notifyItemChanged(position, PAYLOAD_ADD_STATE)
        }
    }

    inner class VH(val binding: ItemPersonaCardBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The shadow and image corners are set once per holder here rather than on every bind.
            binding.cardShadow.apply {
                setShadowAffectsSpacing(false)
                setCornerRadius(dpToPxFloat(16f))
                addShadow(ShadowConfig(
                    0x33A6ADD5,
                    dpToPxFloat(8f),
                    0f,
                    0f,
                    dpToPxFloat(2f),
                    false
                ))
            }
            binding.ivPersonaImage.setRadius(15f)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemPersonaCardBinding.inflate(inflater, parent, false)
        // Example: a screen 1080 px wide at density 3 gives 1080 - 144 = 936, half of that is 468,
        // and 468 * 230 / 172 is 625.8, so the height becomes 625 px.
        val horizontalPadding = dpToPx(48)
        val availableWidth = parent.resources.displayMetrics.widthPixels - horizontalPadding
        val itemWidth = availableWidth / 2
        val itemHeight = (itemWidth * 230f / 172f).toInt()
        // Only the height is set here; the width comes from the item layout and the RecyclerView's
        // layout manager.
        binding.cardFrame.layoutParams.height = itemHeight
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        holder.binding.apply {
            tvName.text = item.name.orEmpty()
            tvDesc.text = item.description.orEmpty()
            tvUsingCount.text = root.context.getString(R.string.persona_using_count, formatCount(item.popularity_value))
            Glide.with(ivPersonaImage).load(item.background_image).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivPersonaImage)
            
            // Listeners are set again on every full bind, so each one captures the item that is
            // currently shown in this holder.
            root.setOnClickListener { 
                reportCardClick(item)
                onCardClick.invoke(item) {
                    notifyAddStateChanged(holder)
                }
            }
            btnAdd.setOnClickListener {
                // Added items ignore taps on the add button; locked or addable items are passed to
                // onAddClick, which decides what happens next.
                if (item.isSceneAdded()) return@setOnClickListener
                onAddClick.invoke(item) {
                    notifyAddStateChanged(holder)
                }
            }

            updateAddButton(this, item)
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        // An add-state payload updates only the button icon, so the image is not reloaded; any
        // other payload falls back to a full bind.
        if (payloads.contains(PAYLOAD_ADD_STATE)) {
            updateAddButton(holder.binding, items[position])
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            // Refreshing on attach shows changes to the added or VIP state that happened while the
            // card was off screen.
            updateAddButton(holder.binding, items[position])
        }
    }

    fun reportCardClick(item: KeyboardV3SceneListItem) {
        ReportManager.report("click_persona_card", mapOf(
            "persona_name" to item.name.orEmpty(),
            "is_vip" to Data.isVip()
        ))
    }

    /**
     * Added takes priority over locked, so a paid item that is already added shows the added icon
     * even for non-VIP users.
     */
    fun updateAddButton(binding: ItemPersonaCardBinding, item: KeyboardV3SceneListItem) {
        val isAdded = item.isSceneAdded()
        val isPaidLocked = item.is_paid == true && !Data.isVip()
        binding.btnAdd.setImageResource(
            if (isAdded) R.mipmap.img_home_persona_market_added else if (isPaidLocked) R.mipmap.img_home_persona_market_lock else R.mipmap.img_home_persona_market_add
        )
    }

    override fun getItemCount(): Int = items.size

    companion object {
        /**
         * The marker passed to notifyItemChanged and checked in the payload bind; both sides must
         * use this same value.
         */
        private const val PAYLOAD_ADD_STATE = "payload_add_state"
    }
}
