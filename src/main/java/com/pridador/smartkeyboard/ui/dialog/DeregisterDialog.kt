/*
 * Asks the user to confirm account deregistration in a dialog three quarters of the screen wide.
 * Both buttons close it, but only the confirm button invokes callback, and it always passes true,
 * so these buttons never deliver false.
 */
package com.pridador.smartkeyboard.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.DialogDeregisterBinding
import com.tools.base.BaseDialog

/**
 * 注销账号
 */
class DeregisterDialog(context: Context, callback: (isSure: Boolean) -> Unit) : BaseDialog(context) {
    init {

        val binding: DialogDeregisterBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_deregister,
            null,
            false
        )
        setContentView(binding.root)
        window?.apply {
            val width = (context.resources.displayMetrics.widthPixels * 0.75).toInt()
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable())

        }
        // dismiss runs first for either button. The cancel button matches no branch of the when,
        // so the caller is not told about a cancel.
        val clickListener = View.OnClickListener {
            dismiss()
            when (it) {
                binding.sure -> {
                    callback(true)

                }
            }
        }
        binding.sure.setOnClickListener(clickListener)
        binding.cancel.setOnClickListener(clickListener)

    }


}
