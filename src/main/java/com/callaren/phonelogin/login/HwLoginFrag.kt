/*
 * Shows a phone-login page whose images, texts, sizes and colors come from the style resource in
 * PhoneLoginHelper.mLoginPageRes, and gates login behind an agreement line. onCreateView inflates
 * the binding, then onViewCreated runs applyStyles, which ends in setupAgreementText, and then
 * bindClickListeners. The two spans built there call clickPrivacy or clickProtocol, and both open
 * PhoneLoginWebClientActivity with a url and title. The selected flag of tvLoginBottomInfo is the
 * shared agreement state: a tap on the text toggles it, a login tap checks it, and confirming
 * LoginWarnDialog sets it. The binding is cleared in onDestroyView, so handlers that go through
 * binding?. do nothing after that.
 */
package com.callaren.phonelogin.login

import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import callback.LoginCallback
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import app.login.FragHwLoginBinding
import ui.ColorClickableSpan
import app.ui.LoginWarnDialog
import app.ui.ScreenUtils

class HwLoginFrag : Fragment(), Bean {

    /**
     * Non-null only from onCreateView until onDestroyView.
     */
    private var binding: FragHwLoginBinding? = null

    /**
     * Span over the privacy fragment; a tap passes its display text and configured URL to
     * clickPrivacy.
     */
    class ColorSpan(color: Int, private val frag: HwLoginFrag, private val text: String, private val url: String?) :
        ColorClickableSpan(color) {
        override fun onClick(view: View) {
            // Exceptions are swallowed, e.g. requireActivity throwing once the fragment is
            // detached.
            try {
                frag.clickPrivacy(text, url)
            } catch (e: Exception) {}

        }
    }

    /**
     * Span over the user-agreement fragment; a tap routes to clickProtocol.
     */
    class PrivacyClickSpan(color: Int, private val frag: HwLoginFrag, private val text: String, private val url: String?) :
        ColorClickableSpan(color) {
        override fun onClick(view: View) {
            try {
                frag.clickProtocol(text, url)
            } catch (e: Exception) {}

        }
    }

    fun setLoginCallback(callback: LoginCallback?) {
        // 回调不保存
    }

    fun clickPrivacy(text: String, privacyPolicyUrl: String?) {
        // A null or blank span URL falls back to the helper's global privacyPolicyUrl.
        val url = if (privacyPolicyUrl.isNullOrBlank()) PhoneLoginHelper.mProtocolParams.privacyPolicyUrl else privacyPolicyUrl
        val params = Bundle()
        params.putString("url", url)
        params.putString("title", text)
        openWebPage(params)
    }

    fun clickProtocol(text: String, userAgreeUrl: String?) {
        // Same fallback as clickPrivacy, using the global userAgreementUrl.
        val url = if (userAgreeUrl.isNullOrBlank()) PhoneLoginHelper.mProtocolParams.userAgreementUrl else userAgreeUrl
        val params = Bundle()
        params.putString("url", url)
        params.putString("title", text)
        openWebPage(params)
    }

    fun openWebPage(params: Bundle) {
        // Throws IllegalStateException when detached; the span's try/catch absorbs it.
        val context: Context = requireActivity()
        val intent = Intent(context, PhoneLoginWebClientActivity::class.java)
        intent.putExtras(params)
        context.startActivity(intent)
    }

    fun setSelectorDrawable(bind: FragHwLoginBinding, selStateDrawable: Drawable) {
        // setCompoundDrawables draws using the drawable's current bounds, so without these bounds
        // the icon could have zero size.
        selStateDrawable.setBounds(
            0,
            0,
            selStateDrawable.intrinsicWidth,
            selStateDrawable.intrinsicHeight
        )
        bind.tvLoginBottomInfo.setCompoundDrawables(selStateDrawable,null,null,null)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        val binding = FragHwLoginBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no views after they are destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyStyles()
        bindClickListeners()
    }

    private fun applyStyles() {
        val binding = this.binding ?: return
        // If the style can't be obtained, typedArray is null, every styling step below is skipped
        // and the layout defaults stay.
        val typedArray = try {
            requireContext().obtainStyledAttributes(
                PhoneLoginHelper.mLoginPageRes,
                R.styleable.HwLoginPage
            )
        } catch (_: Exception) {
            null
        }

        typedArray?.getDrawable(R.styleable.HwLoginPage_pn_back_icon)?.let { binding.back.setImageDrawable(it) }
        typedArray?.getDrawable(R.styleable.HwLoginPage_pn_page_logo)?.let { binding.ivAppLaunch.setImageDrawable(it) }

        // A missing or blank title keeps the layout's text.
        val titleName = typedArray?.getString(R.styleable.HwLoginPage_pn_title_name)
        if (!titleName.isNullOrBlank()) binding.tvPageName.text = titleName

        typedArray?.getColorStateList(R.styleable.HwLoginPage_pn_title_color)?.let { binding.tvPageName.setTextColor(it) }

        // Null only when typedArray is null; if only the attribute is missing, the
        // ScreenUtils.dpToPx(20f) default is applied. getDimension yields pixels, hence
        // COMPLEX_UNIT_PX.
        val titleTextSize = typedArray?.getDimension(
            R.styleable.HwLoginPage_pn_title_size,
            ScreenUtils.dpToPx(20f)
        )
        if (titleTextSize != null) binding.tvPageName.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)

        val buttonText = typedArray?.getString(R.styleable.HwLoginPage_pn_button_text)
        if (!buttonText.isNullOrBlank()) binding.tvBtnName.text = buttonText

        val buttonTextSize = typedArray?.getDimension(
            R.styleable.HwLoginPage_pn_button_text_size,
            ScreenUtils.dpToPx(16f)
        )
        if (buttonTextSize != null) binding.tvBtnName.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize)

        typedArray?.getColorStateList(R.styleable.HwLoginPage_pn_button_text_color)?.let { binding.tvBtnName.setTextColor(it) }
        typedArray?.getDrawable(R.styleable.HwLoginPage_pn_button_bg)?.let { binding.LlHwLogin.background = it }
        typedArray?.getDrawable(R.styleable.HwLoginPage_pn_button_logo)?.let { binding.ivLoginIcon.setImageDrawable(it) }

        // Drawn to the left of the agreement text via setSelectorDrawable.
        typedArray?.getDrawable(R.styleable.HwLoginPage_pn_sel_img_state)?.let {
            setSelectorDrawable(binding, it)
        }

        // 协议文本大小与颜色（从 pn_deal_text_* 读取）
        val dealTextSize = typedArray?.getDimension(
            R.styleable.HwLoginPage_pn_deal_text_size,
            ScreenUtils.dpToPx(12f)
        )
        if (dealTextSize != null) binding.tvLoginBottomInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, dealTextSize)

        typedArray?.getColorStateList(R.styleable.HwLoginPage_pn_deal_text_custom_color)?.let {
            binding.tvLoginBottomInfo.setTextColor(it)
        }

        // 组装多段可点击文案
        try {
            // Runs even when typedArray is null, then using string resources and the default link
            // color; any failure leaves the layout's agreement text.
            setupAgreementText(binding, typedArray)
        } catch (_: Exception) {}
    }

    // 绑定点击事件
    fun bindClickListeners() {
        binding?.back?.setOnClickListener { onBackClicked(it) }
        binding?.LlHwLogin?.setOnClickListener { onLoginClicked(it) }
        binding?.tvLoginBottomInfo?.setOnClickListener { onAgreementToggleClicked(it) }
    }

    private fun onBackClicked(v: View) {
        try { requireActivity().finish() } catch (_: Exception) {}
    }

    private fun onLoginClicked(v: View) {
        // Only an unselected agreement shows the dialog. A null binding compares unequal to false,
        // so nothing happens.
        if (binding?.tvLoginBottomInfo?.isSelected == false) {
            showAgreementDialog()
        }

    }

    fun showAgreementDialog() {
        // Returns when the binding is null (null != false) or the agreement is already selected,
        // so direct callers get the same guard.
        if (binding?.tvLoginBottomInfo?.isSelected != false) {
            return
        }
        try {
            val ctx = requireContext()
            val dlg = LoginWarnDialog(ctx)
            // Confirming marks the agreement selected, if the view still exists.
            dlg.confirmListener = {
                binding?.tvLoginBottomInfo?.isSelected = true
            }
            dlg.show()
        } catch (_: Exception) {}
    }

    private fun onAgreementToggleClicked(v: View) {
        // Flips the selected flag; a missing binding makes this a no-op.
        binding?.tvLoginBottomInfo?.let { it.isSelected = !(binding?.tvLoginBottomInfo?.isSelected == true) }
    }

    fun setupAgreementText(bind: FragHwLoginBinding, ta: TypedArray?) {
        // 读取隐私政策配置
        val privacyText = ta?.getString(R.styleable.HwLoginPage_pn_privacy_policy_text)
            ?: this.getString(R.string.str_pl_privacy_policy)
        // Two-step fallback: a missing attribute gives null and takes the fragment's string via
        // the elvis above, while an attribute set to "" is blank and takes the activity's string
        // here.
        val privacyDisplay = if (privacyText.isBlank()) requireActivity().getString(R.string.str_pl_privacy_policy) else privacyText
        val privacyUrl = ta?.getString(R.styleable.HwLoginPage_pn_privacy_policy_url)
        // 读取用户协议配置
        val protocolText = ta?.getString(R.styleable.HwLoginPage_pn_user_agreement_text)
            ?: this.getString(R.string.str_pl_str_protocol)
        val protocolDisplay = if (protocolText.isBlank()) requireActivity().getString(R.string.str_pl_str_protocol) else protocolText
        val protocolUrl = ta?.getString(R.styleable.HwLoginPage_pn_user_agreement_url)
        // 颜色
        val colorDefault = ContextCompat.getColor(requireContext(), R.color.color_009EFF)

        // Falls back to color_009EFF both when ta is null and when the attribute is absent.
        val linkColor = ta?.getColor(R.styleable.HwLoginPage_pn_deal_text_url_area_color, colorDefault) ?: colorDefault

        // Each link covers its title with the 《》 marks, located by the first indexOf match. With
        // privacyDisplay = "隐私政策" the fragment "《隐私政策》" is 6 chars, so the span runs start1 to
        // start1 + 6. If the formatted string lacks a fragment, indexOf gives -1 and setSpan throws;
        // the catch around the caller then leaves the layout's text.
        val formatString = requireActivity().getString(R.string.str_pl_code_verify_user_info, "《$privacyDisplay》", "《$protocolDisplay》")
        val spannable = SpannableString(formatString)
        // 在拼接后的字符串中查找已带书名号的片段位置
        val privacyFragment = "《$privacyDisplay》"
        val protocolFragment = "《$protocolDisplay》"
        val start1 = formatString.indexOf(privacyFragment)
        val start2 = formatString.indexOf(protocolFragment)

        spannable.setSpan(ColorSpan(linkColor, this, privacyDisplay, privacyUrl ), start1, start1 + privacyFragment.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(PrivacyClickSpan(linkColor, this, protocolDisplay, protocolUrl), start2, start2 + protocolFragment.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        bind.tvLoginBottomInfo.text = spannable
        // Without LinkMovementMethod the spans' onClick would not receive taps.
        bind.tvLoginBottomInfo.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight, so tapped links show no background.
        bind.tvLoginBottomInfo.highlightColor = 0
    }

    @Keep
    companion object {
        /**
         * 创建 HwLoginFrag 实例的工厂方法
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(callback: LoginCallback? = null): HwLoginFrag {
            // Builds the fragment through the companion factory; @JvmStatic and @JvmOverloads let
            // Java call newInstance() with or without a callback.
            val frag = HwLoginFrag()
            frag.setLoginCallback(callback)
            return frag
        }
    }
}
