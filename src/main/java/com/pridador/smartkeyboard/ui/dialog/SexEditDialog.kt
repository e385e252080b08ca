/*
 * Shows a two-choice dialog that returns "MALE" or "FEMALE". The constructor inflates the layout,
 * sizes the window, highlights the current value, and wires each button to send its fixed string
 * through onSelected before closing. The highlight is drawn only once, at construction. A tap does
 * not restyle anything because the dialog closes straight away.
 */
package com.pridador.smartkeyboard.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.DialogSexEditBinding
import com.tools.base.BaseDialog

class SexEditDialog(
    context: Context,
    private val currentSex: String,
    private val onSelected: (String) -> Unit,
) : BaseDialog(context) {

    /**
     * Inflated with no parent so the binding root can be passed to setContentView; the window sets
     * the size afterwards.
     */
    private val binding = DataBindingUtil.inflate<DialogSexEditBinding>(
        LayoutInflater.from(context),
        R.layout.dialog_sex_edit,
        null,
        false
    )

    init {
        setContentView(binding.root)
        window?.apply {
            // The window is three quarters of the screen width, so a 1080-pixel-wide display gives
            // 810 pixels; the height wraps the content.
            val width = (context.resources.displayMetrics.widthPixels * 0.75).toInt()
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable())
        }

        // Any value other than exactly "FEMALE", including an empty or lower-case string, is shown
        // with male selected.
        updateSelection(currentSex)

        binding.btnMale.setOnClickListener {
            // onSelected runs before dismiss, so the caller receives the value while the dialog is
            // still open.
            onSelected("MALE")
            dismiss()
        }
        binding.btnFemale.setOnClickListener {
            onSelected("FEMALE")
            dismiss()
        }
    }

    private fun updateSelection(sex: String) {
        // Each branch sets the background, icon and text colour of both buttons, so no styling
        // carries over from an earlier call.
        if (sex == "FEMALE") {
            binding.btnFemale.setBackgroundResource(R.drawable.bg_sex_btn_selected_female)
            binding.ivFemale.setImageResource(R.mipmap.img_edit_female_selected_ic)
            binding.tvFemale.setTextColor(Color.WHITE)
            binding.btnMale.setBackgroundResource(R.drawable.bg_sex_btn_unselected)
            binding.ivMale.setImageResource(R.mipmap.img_edit_male_ic)
            binding.tvMale.setTextColor(Color.parseColor("#222222"))
        } else {
            binding.btnMale.setBackgroundResource(R.drawable.bg_sex_btn_selected_male)
            binding.ivMale.setImageResource(R.mipmap.img_edit_male_selected_ic)
            binding.tvMale.setTextColor(Color.WHITE)
            binding.btnFemale.setBackgroundResource(R.drawable.bg_sex_btn_unselected)
            binding.ivFemale.setImageResource(R.mipmap.img_edit_female_ic)
            binding.tvFemale.setTextColor(Color.parseColor("#222222"))
        }
    }

    companion object
}
