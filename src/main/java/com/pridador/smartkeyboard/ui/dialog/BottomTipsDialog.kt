/*
 * Shows a dismissable bottom-sheet tip dialog whose only control is an OK button that closes it.
 * The window setup matches the purchase sheet: a white navigation bar, a transparent window
 * background, full width and bottom gravity.
 */
package com.pridador.smartkeyboard.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.DialogTipsBinding
import com.tools.base.BaseDialog

class BottomTipsDialog(context: Context) : BaseDialog(context) {

    private val binding: DialogTipsBinding = DialogTipsBinding.inflate(LayoutInflater.from(context))

    init {

        setContentView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        val window = window
        if (window != null) {

            // The flag is needed for the white navigation bar color set next to take effect.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            )

            window.setNavigationBarColor(Color.WHITE)
            window?.setWindowAnimations(R.style.BottomDialogAnimation)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            window.attributes = params
        }

        // OK only dismisses the dialog and passes no result back.
        binding.ok.setOnClickListener { onOkClick(it) }


    }

    private fun onOkClick(it: View?) {
        dismiss()
    }

}
