/*
 * Shows a bottom dialog that asks the user to agree to terms before paying. The init block
 * inflates the layout and builds a text with two clickable links that open pages through Data. It
 * makes the pay button dismiss the dialog and then call payClick, and pins the window to the
 * bottom of the screen at full width.
 */
package com.pridador.smartkeyboard.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.blankj.utilcode.util.SpanUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.DialogAgreeBinding
import com.pridador.smartkeyboard.utils.Data
import com.tools.base.BaseDialog

class AgreeDialog(context: Context, isShowVipTerms: Boolean,
                  private val payClick: () -> Unit) : BaseDialog(context) {

    private val binding: DialogAgreeBinding =
        DialogAgreeBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)

        // SpanUtils joins the pieces in order, and each setClickSpan applies to the piece appended
        // just before it, so only the terms text and the fourth piece act as links.
        binding.agreeText.text = SpanUtils.with(binding.agreeText)
            .append(context.getString(R.string.vip_check_tip_agree))
            .append(context.getString(R.string.vip_terms))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    Data.openVipService(context)
                }
            })
            .append(context.getString(R.string.vip_check_tip_part2))
            .append(context.getString(if (isShowVipTerms) R.string.vip_subscribe else R.string.privacy_policy))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(v: View) {
                    if (isShowVipTerms) {
                        Data.openVipSubscription(context)
                    }
                    else {
                        Data.openPrivacyPolicy(context)
                    }
                }
            })
            .create()

        binding.payBtn.setOnClickListener {
            // The dialog is dismissed before payClick is invoked, so the callback runs after this
            // dialog has been closed.
            dismiss()
            payClick()
        }

        setCancelable(true)
        setCanceledOnTouchOutside(true)

        val window: Window? = this.window
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.navigationBarColor = Color.WHITE
            window.setWindowAnimations(R.style.BottomDialogAnimation)
            // An empty ColorDrawable is transparent, so only the layout's own background shows,
            // and MATCH_PARENT width with BOTTOM gravity makes the sheet span the screen edge to
            // edge.
            window.setBackgroundDrawable(ColorDrawable())
            val attributes = window.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.BOTTOM
            window.attributes = attributes

            setupBackground(binding.root)
        }

    }

}
