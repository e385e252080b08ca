package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.pridador.smartkeyboard.databinding.KeyboardAutoCollectUserInfoBinding

/**
 * Prompt of the automatic chat panel that asks to read the chat partner's details
 * (keyboard_auto_collect_user_info); its cancel button closes it.
 */
class AutomaticChatCollectUserInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Inflated into this view, so the layout's root is its child. The binding is public so the
     * owner can wire the other buttons.
     */
    val binding = KeyboardAutoCollectUserInfoBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Only hides the prompt. The view stays in place and shows again when visibility is set
        // back.
        binding.btnCancel.setOnClickListener { visibility = View.GONE }
    }
}
