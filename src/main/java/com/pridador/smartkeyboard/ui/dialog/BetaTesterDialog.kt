/*
 * Bottom sheet that copies a fixed ID string to the clipboard and confirms with a toast. The close
 * icon only dismisses; the copy icon and the copy button share copyWechatId, which also dismisses,
 * so each of the three controls ends the dialog.
 */
package com.pridador.smartkeyboard.ui.dialog

import android.content.ClipData
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.DialogBetaTesterBinding
import com.pridador.smartkeyboard.utils.PridadorToaster
import com.pridador.smartkeyboard.utils.clipboardManager
import com.tools.base.BaseDialog

class BetaTesterDialog(context: Context) : BaseDialog(context) {

    companion object

    private val binding = DialogBetaTesterBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // Dialog.getWindow() can return null, so the sheet layout (full width, content height,
        // bottom gravity, slide animation style) is applied only when a window exists.
        val window = window
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.setNavigationBarColor(Color.WHITE)
            window.setWindowAnimations(R.style.BottomDialogAnimation)
            // A ColorDrawable with no color is transparent, so the layout's own background shows
            // instead of the default dialog frame.
            window.setBackgroundDrawable(ColorDrawable())
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            window.attributes = params
        }

        bindListeners()
    }

    private fun bindListeners() {
        binding.ivClose.setOnClickListener { 
            dismiss() 
        }

        binding.ivCopy.setOnClickListener { 
            copyWechatId() 
        }

        binding.btnCopy.setOnClickListener { 
            copyWechatId() 
        }
    }

    private fun copyWechatId() {
        val wxcode = "example_wechat_id"
        // "wechat" is only the clip's label; the text pasted elsewhere is wxcode.
        val clipData = ClipData.newPlainText("wechat", wxcode)
        context.clipboardManager().setPrimaryClip(clipData)
        
        // The toast is shown before dismiss, from a string resource.
        PridadorToaster.showToastResId(R.string.beta_tester_copy_toast)
        dismiss()
    }
}
