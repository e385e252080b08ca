/*
 * Centered dialog that shows a price with the currency symbol and offers pay or close buttons,
 * each of which dismisses it.
 */
package com.pridador.smartkeyboard.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.pridador.smartkeyboard.databinding.DialogCommonSubscribeRetentionBinding
import com.pridador.smartkeyboard.utils.getCurrencySymbol
import com.tools.base.BaseDialog

class CommonSubscribeRetentionDialog(
    context: Context,
    private val price: String,
    private val onPayClick: () -> Unit,
    private val onCloseCallback: () -> Unit
) : BaseDialog(context) {

    private val binding = DialogCommonSubscribeRetentionBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        // Touches outside the dialog do not close it, so the usual way out is one of its two
        // buttons.
        setCanceledOnTouchOutside(false)

        binding.tvYuan.text = getCurrencySymbol()
        binding.tvPrice.text = price

        // onPayClick runs before dismiss, while btnClose dismisses first and then calls
        // onCloseCallback, so only the close callback runs after dismiss has been called.
        binding.btnPay.setOnClickListener {
            onPayClick()
            dismiss()
        }

        binding.btnClose.setOnClickListener {
            dismiss()
            onCloseCallback()
        }

        // 设置窗口透明样式，使其居中悬浮在视野中而非底部
        window?.apply {
            setBackgroundDrawable(ColorDrawable())
            setGravity(Gravity.CENTER)
            // WRAP_CONTENT in both directions lets the layout's own size decide the dialog size.
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
