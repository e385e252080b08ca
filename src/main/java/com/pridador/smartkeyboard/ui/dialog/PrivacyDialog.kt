/*
 * Shows the agreement text, which must be answered: back presses and outside taps cannot close it.
 * Each button dismisses the dialog and tells callback whether accept was pressed. Inside the text,
 * the bracketed user-agreement and privacy-policy titles become coloured links that open the
 * matching pages through Data. addClickableSpan finds each title and lays a colour span and a
 * click span over the same range.
 */
package com.pridador.smartkeyboard.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.DialogPrivacyBinding
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.getLocalizedString
import com.tools.base.BaseDialog
import kotlin.text.indexOf

/**
 * 协议
 */
class PrivacyDialog(context: Context, callback: (isAccept: Boolean) -> Unit) : BaseDialog(context) {
    init {

        val binding: DialogPrivacyBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_privacy,
            null,
            false
        )
        setContentView(binding.root)
        initWindow(context)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val clickListener = View.OnClickListener {
            dismiss()
            // This is true only for the accept view; the reject view gives false.
            callback(it == binding.accept)
        }

        val content = context.resources.getString(R.string.privacy_text)
        // 按点查看时分别显示
        val spannableString = SpannableString(content)
        // The title is wrapped in 《》 before the search, so the privacy_text resource must contain
        // it with exactly these brackets.
        addClickableSpan(spannableString,content, "《" + getLocalizedString(R.string.user_text) + "》", Color.rgb(
            0x5E, 0x75, 0xF9)) {
            showUserAgreement(context)
        }
        addClickableSpan(spannableString, content,"《" +getLocalizedString(R.string.privacy) +"》", Color.rgb(
            0x5E, 0x75, 0xF9)) {
            showPrivacyPolicy(context)
        }
        binding.content.text = spannableString
        // Without LinkMovementMethod, taps never reach ClickableSpan.onClick and the titles would
        // only be coloured.
        binding.content.movementMethod = LinkMovementMethod.getInstance()
        binding.accept.setOnClickListener(clickListener)
        binding.reject.setOnClickListener(clickListener)
    }


    /**
     * Only the first occurrence of text in content is marked, and text must occur in it. For
     * example, content "read 《Terms》" with text "《Terms》" gives start 5 and end 12.
     */
    fun addClickableSpan(spannable: SpannableString,content:String, text: String, color: Int, onClickAction: () -> Unit) {
        val start = content.indexOf(text)
        val end = start + text.length
        spannable.setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            SPANNABLE_FLAG
        )
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClickAction()
            }

            // Because super is not called, the span does not apply the default link colour or
            // underline, so the ForegroundColorSpan colour shows without an underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, start, end, SPANNABLE_FLAG)
    }

    fun initWindow(context: Context) {
        window?.apply {
            val width = (context.resources.displayMetrics.widthPixels * 0.75).toInt()
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable())

        }
    }

    companion object {
        /**
         * With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of a span is not taken into it.
         */
        const val SPANNABLE_FLAG = android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    }

    private fun showUserAgreement(context: Context) {


        Data.openUserAgreement(context)


    }

    private fun showPrivacyPolicy(context: Context) {

        Data.openPrivacyPolicy(context)


    }

}
