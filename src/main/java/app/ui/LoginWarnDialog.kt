/*
 * Shows a login confirmation dialog whose sentence embeds clickable user-agreement and
 * privacy-policy names. onCreate sets the bound layout as content, then applyStyles reads the
 * attribute set named by PhoneLoginHelper.mLoginWarnDialogRes to restyle the texts and buttons,
 * builds the linked sentence and wires the buttons. Link taps are forwarded to
 * PhoneLoginHelper.onProtocolListener, and confirm calls confirmListener before closing. show does
 * nothing for a finishing or destroyed Activity.
 */
package app.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import app.login.LoginWarnBinding
import app.login.LoginWarnDialogBinder

/**
 * 登录框
 */
@SuppressLint("SetTextI18n")
internal class LoginWarnDialog(context: Context) :
    Dialog(context, R.style.pl_customDialog) {

    /**
     * The binding is created on first access, which happens in onCreate through setContentView.
     */
    @get:JvmName("lazyBinding")
    private val binding by lazy(LoginWarnDialogBinder(this))

    /**
     * Invoked by the confirm button just before the dialog dismisses; null means confirm only
     * closes.
     */
    var confirmListener: (() -> Unit)? = null


    fun getBinding(): LoginWarnBinding {
        return binding
    }

    /**
     * Every read below is skipped through the null-safe calls when the attributes could not be
     * obtained, so the layout's own styling is kept.
     */
    private fun applyStyles() {
        var typedArray: TypedArray? = null
        // Any failure leaves typedArray null instead of crashing the dialog.
        try {
            typedArray = context.obtainStyledAttributes(
                PhoneLoginHelper.mLoginWarnDialogRes,
                R.styleable.PnLoginWarnDialog
            )
        } catch (e: Exception) {
            // 样式读取失败时使用默认样式
        }
        typedArray?.getColorStateList(R.styleable.PnLoginWarnDialog_pn_deal_text_custom_color)
            ?.let {
                // 条款颜色
                binding.dealText.setTextColor(it)
            }
        // getDimension returns a pixel value, so the size is applied with COMPLEX_UNIT_PX; 14dp is
        // the default when the attribute is absent.
        typedArray?.getDimension(
            R.styleable.PnLoginWarnDialog_pn_deal_text_size,
            ScreenUtils.dpToPx(14f)
        )?.let {
            // 条款文字大小
            binding.dealText.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
        }



        // A blank string is ignored, so the layout's button text stays.
        typedArray?.getString(R.styleable.PnLoginWarnDialog_pn_button_cancel_text)?.let {
            if (it.isNotBlank()) {
                // 取消按钮文字
                binding.cancelButton.text = it
            }
        }

        typedArray?.getDimension(
            R.styleable.PnLoginWarnDialog_pn_button_cancel_text_size,
            ScreenUtils.dpToPx(16f)
        )?.let {
            // 取消按钮文字大小
            binding.cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
        }

        typedArray?.getColorStateList(R.styleable.PnLoginWarnDialog_pn_button_cancel_text_color)
            ?.let {
                // 取消按钮文字颜色
                binding.cancelButton.setTextColor(it)
            }

        typedArray?.getString(R.styleable.PnLoginWarnDialog_pn_button_confirm_text)?.let {
            if (it.isNotBlank()) {
                // 登录按钮文字
                binding.confirmButton.text = it
            }
        }

        typedArray?.getDimension(
            R.styleable.PnLoginWarnDialog_pn_button_confirm_text_size,
            ScreenUtils.dpToPx(16f)
        )?.let {
            // 登录按文字钮大小
            binding.confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
        }


        typedArray?.getColorStateList(R.styleable.PnLoginWarnDialog_pn_button_confirm_text_color)
            ?.let {
                // 登录按钮文字颜色
                binding.confirmButton.setTextColor(it)
            }

        // Without a configured title, an empty string is formatted into the sentence.
        val title = typedArray?.getString(R.styleable.PnLoginWarnDialog_pn_title_name) ?: ""

        // Both a missing and a blank configured name fall back to the bundled string resource.
        var privacyPolicyName = typedArray?.getString(R.styleable.PnLoginWarnDialog_pn_privacy_policy_text)
            ?: context.getString(R.string.str_pl_privacy_policy)
        if (privacyPolicyName.isBlank()) {
            privacyPolicyName = context.getString(R.string.str_pl_privacy_policy)
        }

        var userAgreementName = typedArray?.getString(R.styleable.PnLoginWarnDialog_pn_user_agreement_text)
            ?: context.getString(R.string.str_pl_str_protocol)
        if (userAgreementName.isBlank()) {
            userAgreementName = context.getString(R.string.str_pl_str_protocol)
        }

        val text = SpannableString(
            context.getString(R.string.pl_str_login_dialog_info, title, "《$userAgreementName》", "《$privacyPolicyName》")
        )

        // These must equal the substrings formatted into text, because the span positions are
        // found by searching for them. For example, the name "Terms" becomes "《Terms》", and its
        // span covers those 7 characters.
        val policyStr = "《$privacyPolicyName》"
        val agreStr = "《$userAgreementName》"

        // indexOf returns the first occurrence, so the span lands on the first match if the same
        // text appears twice.
        val policyIndex = text.indexOf(policyStr)
        val agreIndex = text.indexOf(agreStr)

        // The resource color serves both as the attribute default and as the value when the
        // attributes are missing entirely.
        val linkUrlColor = typedArray
            ?.getColor(
                R.styleable.PnLoginWarnDialog_pn_deal_text_url_area_color,
                ContextCompat.getColor(context, R.color.color_009EFF)
            )
            ?: ContextCompat.getColor(context, R.color.color_009EFF)


        // The tap passes the displayed name and both privacy-policy URL constants to the listener,
        // which decides what to open; nothing happens when no listener is set.
        val policy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                PhoneLoginHelper.onProtocolListener?.onClickListener(
                    context,
                    PhoneLoginHelper,
                    privacyPolicyName,
                    Constants.PRIVACY_POLICY_URL_CONFIG,
                    Constants.PRIVACY_POLICY_URL
                )
            }

            // Both links are drawn in linkUrlColor and without an underline.
            override fun updateDrawState(drawableState: TextPaint) {
                drawableState.isUnderlineText = false
                drawableState.color = linkUrlColor
            }
        }

        val agree = object : ClickableSpan() {
            override fun onClick(widget: View) {
                PhoneLoginHelper.onProtocolListener?.onClickListener(
                    context,
                    PhoneLoginHelper,
                    userAgreementName,
                    Constants.USER_AGREEMENT_URL_CONFIG,
                    Constants.USER_AGREEMENT_URL
                )
            }

            override fun updateDrawState(drawableState: TextPaint) {
                drawableState.isUnderlineText = false
                drawableState.color = linkUrlColor
            }
        }
        text.setSpan(policy, policyIndex, policyIndex + policyStr.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(agree, agreIndex, agreIndex + agreStr.length, SPAN_EXCLUSIVE_EXCLUSIVE)

        // A transparent highlight prevents a colored background flashing over a link while it is
        // pressed.
        binding.dealText.highlightColor = Color.TRANSPARENT
        binding.dealText.text = text

        // Without LinkMovementMethod, the TextView does not dispatch taps to the ClickableSpans.
        binding.dealText.movementMethod = LinkMovementMethod.getInstance()

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        binding.confirmButton.setOnClickListener {
            confirmListener?.invoke()
            dismiss()
        }
    }

    /**
     * setContentView must run before applyStyles so the styled views are the ones shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Taps outside the window do not close the dialog.
        setCanceledOnTouchOutside(false)
        applyStyles()
    }

    override fun show() {
        val ctx = context
        // A dialog attached to a finishing or destroyed Activity cannot be shown, so the call
        // returns early.
        if (ctx is Activity && (ctx.isFinishing || ctx.isDestroyed)) return

        // A BadTokenException from a window that is no longer valid is swallowed, so show simply
        // has no effect.
        try {
            super.show()
        } catch (_: WindowManager.BadTokenException) {
        }
    }
}
