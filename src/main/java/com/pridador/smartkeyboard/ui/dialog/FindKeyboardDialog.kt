/*
 * Shows the keyboard help as a bottom sheet: an HTML string resource is rendered into the content
 * text, and the close view dismisses the fragment.
 */
package com.pridador.smartkeyboard.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pridador.smartkeyboard.R

/**
 * Help
 */

class FindKeyboardDialog : BottomSheetDialogFragment() {


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no attached activity the sheet is null, so every null-safe step below is skipped
        // and the superclass dialog is returned instead.
        val dialog = activity?.let { BottomSheetDialog(it) }
        dialog?.setContentView(R.layout.dialog_find_keyboard)
        val content = dialog?.findViewById<TextView>(R.id.tvContent)
        content?.text = Html.fromHtml(context?.getString(R.string.help_content))
        val close = dialog?.findViewById<View>(R.id.close)
        close?.setOnClickListener {
            dismiss()
        }
        return dialog ?: super.onCreateDialog(savedInstanceState)
    }


}
