/*
 * Shows a bottom-anchored date picker prefilled with the stored birthday and hands the chosen
 * year, month and day to onConfirm. The window layout is applied only when the dialog has a
 * window; the dialog itself stores nothing.
 */
package com.pridador.smartkeyboard.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.DialogAgeEditBinding
import com.pridador.smartkeyboard.utils.DateUtil
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.tools.base.BaseDialog
import java.util.Date

class AgeEditDialog(context: Context, val onConfirm: (year: Int, month: Int, day: Int) -> Unit) :
    BaseDialog(context) {

    private val binding = DialogAgeEditBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        val window = window
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.setNavigationBarColor(Color.WHITE)
            window.setWindowAnimations(R.style.BottomDialogAnimation)
            window.setBackgroundDrawable(ColorDrawable())
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            window.attributes = params

            applyBottomInsets(binding.root)
        }

        // A null or empty "BirthdayStr" falls back to a fixed timestamp in the same "yyyy-MM-dd"
        // format, so the picker always gets a date string in one format.
        var birth = MMKvUtils.getString("BirthdayStr", "")
        if (birth.isNullOrEmpty()) {
            birth = DateUtil.formatDate(Date(960998400000L), "yyyy-MM-dd")
        }
        // endTime is today's date, formatted the same way as currentTime.
        binding.dataView.configure(
            endTime = DateUtil.formatDate(Date(), "yyyy-MM-dd"),
            currentTime = birth
        )


        binding.btnConfirm.setOnClickListener {
            // Saving is left to onConfirm; dismiss runs only after the callback returns.
            onConfirm(binding.dataView.year, binding.dataView.month, binding.dataView.day)
            dismiss()
        }
    }

}
