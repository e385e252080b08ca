/*
 * Shows a centered dialog that previews one persona item (image, tag, name, description, usage
 * count) and offers a button to add it. The button state is fixed when the dialog is built: dimmed
 * and disabled if the item is already added, otherwise showing a lock or add icon. A confirm click
 * runs the shared addPersona flow and then closes the dialog. addPersona can also be called
 * without the dialog, so the same paywall, report and add steps apply from other entry points.
 */
package com.pridador.smartkeyboard.ui.activity.home.persona

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.DialogPersonaAddBinding
import com.pridador.smartkeyboard.entity.KeyboardV3SceneListItem
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.ui.activity.home.subscribe.CommonSubscribeActivity
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.PridadorToaster
import com.tools.base.BaseDialog
import com.tools.base.ext.setRadius

class PersonaAddDialog(context: Context, private val item: KeyboardV3SceneListItem, private val onConfirmed: () -> Unit) : BaseDialog(context) {

    /**
     * Inflated without a parent and then set as the content view, so the window layout below
     * decides the dialog's size.
     */
    private val binding: DialogPersonaAddBinding = DialogPersonaAddBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)

        binding.ivPersona.setRadius(12f)
        Glide.with(binding.ivPersona).load(item.background_image).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ivPersona)
        // Only the exact value "polish" selects the polish tag; any other scene type, including
        // null, shows the reply tag.
        binding.tvTag.text = context.getString(if (item.scene_type == "polish") R.string.persona_dialog_tag_polish else R.string.persona_dialog_tag_reply)
        binding.tvName.text = item.name ?: ""
        binding.tvDesc.text = item.description ?: ""
        binding.tvUsingCount.text = context.getString(R.string.persona_using_count, formatCount(item.popularity_value))

        // The listener is cleared as well as the button being disabled, so an added item can never
        // reach addPersona from this dialog.
        if (item.isSceneAdded()) {
            binding.btnConfirm.setIcon(null)
            binding.btnConfirm.setText(R.string.persona_dialog_added_btn)
            binding.btnConfirm.alpha = 0.5f
            binding.btnConfirm.isEnabled = false
            binding.btnConfirm.setOnClickListener(null)
        } else {
            // The lock icon only changes the look; the click still goes to onConfirmClick, and
            // addPersona then sends non-VIP users to the subscribe screen.
            val isLockIcon = item.is_paid == true && !Data.isVip()
            binding.btnConfirm.setIcon(if (isLockIcon) R.mipmap.img_home_persona_market_dialog_btn_lock else R.mipmap.img_home_persona_market_dialog_btn_add)
            binding.btnConfirm.setOnClickListener { onConfirmClick(context, this, it) }
        }

        binding.btnClose.setOnClickListener { onCloseClick(this, it) }

        // A blank ColorDrawable replaces the default window background, so only the inflated
        // layout's own background shows.
        window?.apply {
            setBackgroundDrawable(ColorDrawable())
            setGravity(Gravity.CENTER)
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {
        /**
         * The steps run in order: an already-added item stops here; a paid item for a non-VIP user
         * opens the subscribe screen and stops; otherwise the click is reported and the item is
         * added. onConfirmed and the success toast run only when addSceneIfAbsent returns true.
         */
        fun addPersona(context: Context, item: KeyboardV3SceneListItem, onConfirmed: () -> Unit) {
            if (item.isSceneAdded()) return
            if (item.is_paid == true && !Data.isVip()) {
                CommonSubscribeActivity.start(context, "click_add_persona")
                return
            }
            ReportManager.report("click_add_persona", mapOf(
                "persona_name" to item.name.orEmpty()
            ))
            if (item.addSceneIfAbsent()) {
                onConfirmed()
                PridadorToaster.showToastResId(R.string.persona_dialog_add_success)
            }
        }

        private fun onConfirmClick(context: Context, dialog: PersonaAddDialog, view: View) {
            addPersona(context, dialog.item, dialog.onConfirmed)
            // The dialog closes after every confirm click, including when the user was sent to the
            // subscribe screen.
            dialog.dismiss()
        }

        private fun onCloseClick(dialog: PersonaAddDialog, view: View) {
            dialog.dismiss()
        }
    }
}
