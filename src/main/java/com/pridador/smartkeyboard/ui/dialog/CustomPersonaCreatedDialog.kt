/*
 * Centered dialog with a rounded card and a gradient title, offering an add button that runs
 * onAddClick and a close button; both dismiss it.
 */
package com.pridador.smartkeyboard.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import com.pridador.smartkeyboard.databinding.DialogCustomPersonaCreatedBinding
import com.tools.base.BaseDialog
import com.tools.base.ext.roundCorners

class CustomPersonaCreatedDialog(
    context: Context,
    private val onAddClick: () -> Unit
) : BaseDialog(context) {

    private val binding = DialogCustomPersonaCreatedBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        
        // 设置圆角弹框
        binding.cardContainer.roundCorners(28f)

        // 设置标题渐变色
        binding.tvTitle.setGradientColors("#5872FF".toColorInt(), "#746FFD".toColorInt())

        // 按钮事件
        binding.btnAdd.setOnClickListener {
            // onAddClick runs before dismiss, so the callback executes while the dialog is still
            // showing.
            onAddClick()
            dismiss()
        }

        binding.btnClose.setOnClickListener { 
            dismiss() 
        }

        // 设置窗口位置居中
        window?.apply {
            // The transparent background leaves only the rounded card visible, and the window
            // sizes itself to the layout's content.
            setBackgroundDrawable(ColorDrawable())
            setGravity(Gravity.CENTER)
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
