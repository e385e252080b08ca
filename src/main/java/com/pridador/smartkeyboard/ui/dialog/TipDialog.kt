package com.pridador.smartkeyboard.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.pridador.smartkeyboard.databinding.DialogTipBinding
import com.tools.base.BaseDialog

/**
 * A centred message dialog: an optional title, the content, and either one confirm button or a
 * left and a right button. A button closes the dialog, then runs its action.
 */
class TipDialog(context: Context) : BaseDialog(context) {

    private val binding = DialogTipBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        // Every optional part starts hidden. Each setter shows the part it fills, so an unset
        // title or button takes no space.
        binding.tvTitle.visibility = View.GONE
        binding.tvContent2.visibility = View.GONE
        binding.tvDialogBtnLeft.visibility = View.GONE
        binding.tvDialogBtnRight.visibility = View.GONE
        binding.tvDialogBtnOne.visibility = View.GONE
        // The close icon only dismisses; no button action runs.
        binding.close.setOnClickListener { dismiss() }
        window?.setBackgroundDrawable(ColorDrawable())
    }

    override fun show() {
        super.show()
        // Set after super.show(), so the width from dialogWidth() applies to the window that is
        // showing.
        window?.setLayout(dialogWidth(), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    fun setTitleText(title: String): TipDialog = apply {
        binding.tvTitle.text = title
        binding.tvTitle.visibility = View.VISIBLE
    }

    /** Click spans in [content] (links) work. */
    fun setContent(content: CharSequence): TipDialog = apply {
        binding.tvContent.text = content
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * With a null action the button only closes the dialog.
     */
    fun setConfirmButton(text: String, action: (() -> Unit)? = null): TipDialog = apply {
        bindButton(binding.tvDialogBtnOne, text, action)
    }

    fun setLeftButton(text: String, action: () -> Unit): TipDialog = apply {
        bindButton(binding.tvDialogBtnLeft, text, action)
    }

    fun setRightButton(text: String, action: () -> Unit): TipDialog = apply {
        bindButton(binding.tvDialogBtnRight, text, action)
    }

    fun setCloseVisible(visible: Boolean): TipDialog = apply {
        binding.close.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun bindButton(button: TextView, text: String, action: (() -> Unit)?) {
        button.text = text
        button.visibility = View.VISIBLE
        button.setOnClickListener {
            // Dismissed before the action runs, so an action that opens another dialog or finishes
            // the activity finds this one already gone.
            dismiss()
            action?.invoke()
        }
    }
}
