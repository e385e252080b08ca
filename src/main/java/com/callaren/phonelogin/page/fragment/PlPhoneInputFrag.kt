/*
 * Runs the phone-number step of SMS login. onViewCreated styles the views from the PhonePage
 * attributes of PhoneLoginHelper.mPhoneStyleRes, then attaches the input watcher, click handlers,
 * protocol links and privacy checkbox, and recycles the attributes last. The send button calls
 * sendSmsCode directly when the checkbox is selected; otherwise it shows a DialogHost built with
 * PrivacyConfirmCallback. sendSmsCode encodes the trimmed number and launches SendSmsCodeBlock in
 * lifecycleScope, and showLoading and hideLoading manage a single LoadingDialog. Checkbox state is
 * mirrored into PhoneLoginHelper.smsPrivacyState, and the other login rows report to
 * PhoneLoginHelper.mPlCallback with the tag "sms_login".
 */
package com.callaren.phonelogin.page.fragment

import app.ui.BlankTextFilter
import app.ui.DialogHost
import app.ui.KeyboardHeightListener
import app.ui.KeyboardUtils
import ui.LoadingDialog
import app.ui.Logger
import app.ui.NetworkMonitor
import ui.PhoneEncoder
import app.ui.PhoneInputWatcher
import ui.PrivacyLinkSpan
import ui.ProtocolLinkSpan
import app.ui.ScreenUtils

import android.content.res.TypedArray
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment

import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity

import app.login.PhoneInputBackCallback
import app.login.PhoneInputBinding
import app.login.PrivacyConfirmCallback
import app.login.SendSmsCodeBlock

import kotlinx.coroutines.launch

/**
 * 输入手机号快捷登录
 */

class PlPhoneInputFrag : Fragment(), Bean {

    /**
     * The handlers are kept as companion functions that take the fragment and binding as
     * arguments. They therefore capture nothing themselves, and each listener lambda supplies the
     * current instance.
     */
    companion object {
        /**
         * setText("") is a text change, so the PhoneInputWatcher attached to etInputPhone is
         * notified of the emptied field like any other edit.
         */
        private fun clearPhoneInput(
            bind: PhoneInputBinding,
            it: View?
        ) {
            bind.etInputPhone.setText("")
        }

        /**
         * multipleIvAgree.isSelected is the consent flag here; onToggleClick and
         * initPrivacyCheckbox keep it equal to privacyChecked. Any exception is swallowed, so the
         * click does nothing, for example when requireContext throws because the fragment is
         * detached.
         */
        private fun onAgreeButtonClick(
            bind: PhoneInputBinding,
            pIFrag: PlPhoneInputFrag,
            it: View?
        ) {
            try {
                if (bind.multipleIvAgree.isSelected) {
                    pIFrag.sendSmsCode()
                } else {
                    DialogHost(
                        pIFrag.requireContext(),
                        PrivacyConfirmCallback(pIFrag)
                    ).show()
                }
            } catch (e: Exception) {
            }
        }

        /**
         * mPlCallback is nullable, so each of these login-row clicks does nothing when no callback
         * is registered.
         */
        private fun onHuaweiLoginClick(view: View?) {
            PhoneLoginHelper.mPlCallback?.onHuaweiLogin("sms_login")
        }

        private fun onHonorLoginClick(it: View?) {
            PhoneLoginHelper.mPlCallback?.onHonorLogin("sms_login")
        }

        private fun onAliLoginClick(it: View?) {
            PhoneLoginHelper.mPlCallback?.onAliLogin("sms_login")
        }

        /**
         * onClose runs before the activity finishes. Both calls sit in one try, so an exception
         * thrown by the callback also skips finish().
         */
        private fun onBackClick(pIFrag: PlPhoneInputFrag, it: View?) {
            try {
                PhoneLoginHelper.mPlCallback?.onClose("sms_login")
                pIFrag.requireActivity().finish()
            } catch (e: Exception) {
            }
        }

        private fun onWeiXinLoginClick(it: View?) {
            PhoneLoginHelper.mPlCallback?.onWeiXinLogin("sms_login")
        }

        /**
         * Shifts llPhoneParent up just enough to keep the button's bottom above the keyboard. The
         * button's bottom is taken in window coordinates and compared with rootHeight minus
         * kHeight. Example: rootHeight 2000 and kHeight 800 give a keyboard top of 1200. A button
         * at window y 1150 with height 100 has its bottom at 1250, which is more than 1200, so
         * translationY becomes -50. A zero or negative height resets the shift. A positive height
         * that leaves the button uncovered leaves the current shift unchanged.
         */
        private fun onKeyboardHeightChanged(
            pIFrag: PlPhoneInputFrag,
            kHeight: Int,
        ) {
            // Returns without moving anything when the fragment has no binding.
            val binding = pIFrag.binding ?: return
            Logger.d("PhoneLoginHelper", "phone-k-height:$kHeight")
            val rootHeight = binding.phoneRoot.height
            val targetLocation = IntArray(2)
            binding.btnGetPhone.getLocationInWindow(targetLocation)
            val btnHeight = binding.btnGetPhone.height
            Logger.d("PhoneLoginHelper", "phone-rootHeight:$rootHeight -- btnHeight:${btnHeight}")
            Logger.d("PhoneLoginHelper", "phone-btn-top:${targetLocation[1]}")
            when {
                (kHeight > 0) -> {
                    // 计算键盘顶部位置
                    val keyboardTopBoard = rootHeight - kHeight
                    // 按钮底部在窗口中的位置
                    val currentTop = targetLocation[1] + btnHeight
                    Logger.d("PhoneLoginHelper", "phone-kHeight:${keyboardTopBoard}" + " -- btnDistance:${currentTop}")
                    // 按钮被键盘遮挡时才需要处理
                    if (currentTop > keyboardTopBoard) {
                        // 需要向上平移元素
                        val moveUpDistance = -(currentTop - keyboardTopBoard).toFloat()
                        binding.llPhoneParent.translationY = moveUpDistance
                    }

                }
                else -> {
                    // 键盘收起，重置位置
                    binding.llPhoneParent.translationY = 0f
                }
            }
        }

        /**
         * The new state is the inverse of the view's current selection. It is written to the
         * field, the shared helper and the view so that all three agree. The !! relies on the
         * click listener always passing its view.
         */
        private fun onToggleClick(pIFrag: PlPhoneInputFrag, it: View?){
            pIFrag.privacyChecked = !it!!.isSelected
            PhoneLoginHelper.smsPrivacyState = pIFrag.privacyChecked
            it.isSelected = pIFrag.privacyChecked
        }
    }

    /**
     * Set in onCreateView. onDestroyView only detaches the watcher, so the reference stays set
     * afterwards. The companion handlers read it directly.
     */
    internal var binding: PhoneInputBinding? = null
    /**
     * Created on the first showLoading. hideLoading drops it, so the next showLoading builds a new
     * dialog.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Lives on the fragment, not the view, so initPrivacyCheckbox restores it when the view is
     * created again. Each new instance starts unchecked, and onDestroy resets it.
     */
    private var privacyChecked: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container; the fragment system adds the returned root.
        binding = PhoneInputBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        privacyChecked = false
        super.onDestroy()
    }

    /**
     * The watcher is kept in a field so that onDestroyView can remove this same instance.
     * onViewCreated installs a fresh one for each new view.
     */
    private var phoneTextWatcher: PhoneInputWatcher? = null
    override fun onDestroyView() {
        binding?.let {
            it.etInputPhone.removeTextChangedListener(phoneTextWatcher)
        }
        super.onDestroyView()
    }

    /**
     * setupLoginOptions runs first because it needs viewLifecycleOwner, which exists once the view
     * is created. The attribute reads, listener setup and setupProtocolText all use typedArray
     * before it is recycled at the end.
     */
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        setupLoginOptions()
        var typedArray: TypedArray? = null
        // If obtainStyledAttributes throws, typedArray stays null. Every ?. read below then yields
        // null and the layout's own values stay.
        try {
            typedArray = requireContext().obtainStyledAttributes(
                PhoneLoginHelper.mPhoneStyleRes, R.styleable.PhonePage
            )
        } catch (e: Exception) {
        }
        binding?.apply {
            val backIcon = typedArray?.getDrawable(R.styleable.PhonePage_pn_back_icon)
            if (backIcon != null) {
                close.setImageDrawable(backIcon)
            }

            val titleText = typedArray?.getString(R.styleable.PhonePage_pn_title_name)
            if (!titleText.isNullOrBlank()) {
                tvTitle.text = titleText
            }

            val titleTextColor =
                typedArray?.getColorStateList(R.styleable.PhonePage_pn_title_color)
            if (titleTextColor != null) {
                tvTitle.setTextColor(titleTextColor)
            }

            val obtainHint =
                typedArray?.getString(R.styleable.PhonePage_pn_title_info_text)
            if (!obtainHint.isNullOrBlank()) {
                tvPhoneInfo.text = obtainHint
            }

            val obtainHintColor =
                typedArray?.getColorStateList(R.styleable.PhonePage_pn_title_info_color)
            if (obtainHintColor != null) {
                tvPhoneInfo.setTextColor(obtainHintColor)
            }

            val phoneBefore =
                typedArray?.getString(R.styleable.PhonePage_pn_phone_prefix_text)
            if (!phoneBefore.isNullOrBlank()) {
                tvPrefix.text = phoneBefore
            }

            val phoneBeforeColor =
                typedArray?.getColorStateList(R.styleable.PhonePage_pn_phone_prefix_text_color)
            if (phoneBeforeColor != null) {
                tvPrefix.setTextColor(phoneBeforeColor)
            }

            val phoneHint =
                typedArray?.getString(R.styleable.PhonePage_pn_input_text_hint_info)
            if (!phoneHint.isNullOrBlank()) {
                etInputPhone.hint = phoneHint
            }

            val obtainHintTextColor =
                typedArray?.getColorStateList(R.styleable.PhonePage_pn_input_text_hint_color)
            if (obtainHintTextColor != null) {
                etInputPhone.setHintTextColor(obtainHintTextColor)
            }

            // getDimension returns the 14dp fallback when the attribute is absent. So whenever
            // typedArray exists, the text size is always overridden, and the null check only skips
            // the call when typedArray is null.
            val obtainInputTextSize =
                typedArray?.getDimension(
                    R.styleable.PhonePage_pn_input_text_size,
                    ScreenUtils.dpToPx(14f)
                )
            if (obtainInputTextSize != null) {
                etInputPhone.setTextSize(TypedValue.COMPLEX_UNIT_PX, obtainInputTextSize)
            }

            val textColor =
                typedArray?.getColorStateList(R.styleable.PhonePage_pn_input_text_color)
            if (textColor != null) {
                etInputPhone.setTextColor(textColor)
            }

            val clearIcon =
                typedArray?.getDrawable(R.styleable.PhonePage_pn_clear_input_icon)
            if (clearIcon != null) {
                ivClearInput.setImageDrawable(clearIcon)
            }

            val inputBg =
                typedArray?.getDrawable(R.styleable.PhonePage_pn_input_area_bg)
            if (inputBg != null) {
                llInputArea.background = inputBg
            }

            val obtainImgSelState =
                typedArray?.getDrawable(R.styleable.PhonePage_pn_sel_img_state)
            if (obtainImgSelState != null) {
                multipleIvAgree.setImageDrawable(obtainImgSelState)
            }

            // Same pattern as the input size: the agreement text is set to 12dp unless the style
            // gives a size.
            val obtainProtoSize =
                typedArray?.getDimension(
                    R.styleable.PhonePage_pn_deal_text_size,
                    ScreenUtils.dpToPx(12f)
                )
            if (obtainProtoSize != null) {
                agreeInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, obtainProtoSize)
            }

            val obtainProtoColor =
                typedArray?.getColorStateList(R.styleable.PhonePage_pn_deal_text_custom_color)
            if (obtainProtoColor != null) {
                agreeInfo.setTextColor(obtainProtoColor)
            }

            val obtainBtnText =
                typedArray?.getString(R.styleable.PhonePage_pn_button_text)
            if (!obtainBtnText.isNullOrBlank()) {
                btnGetPhone.text = obtainBtnText
            }

            // Same pattern again: the button text becomes 16dp unless the style gives a size.
            val obtainBtnTextSize =
                typedArray?.getDimension(
                    R.styleable.PhonePage_pn_button_text_size,
                    ScreenUtils.dpToPx(16f)
                )
            if (obtainBtnTextSize != null) {
                btnGetPhone.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    obtainBtnTextSize
                )
            }

            val obtainBtnTextColor =
                typedArray?.getColorStateList(R.styleable.PhonePage_pn_button_text_color)
            if (obtainBtnTextColor != null) {
                btnGetPhone.setTextColor(obtainBtnTextColor)
            }

            val obtainBtnBg =
                typedArray?.getDrawable(R.styleable.PhonePage_pn_button_bg)
            if (obtainBtnBg != null) {
                btnGetPhone.background = obtainBtnBg
            }
            // BlankTextFilter is appended to the InputFilters already on the view rather than
            // replacing them, so any filters set in the layout still apply.
            val filters = etInputPhone.filters
            val filterList = arrayListOf(*filters).apply {
                add(BlankTextFilter())
            }
            etInputPhone.filters = filterList.toTypedArray()
            phoneTextWatcher = PhoneInputWatcher(this, this@PlPhoneInputFrag)
            etInputPhone.addTextChangedListener(phoneTextWatcher)
            close.setOnClickListener { onBackClick(this@PlPhoneInputFrag, it) }
            ivClearInput.setOnClickListener { clearPhoneInput(this, it) }
            btnGetPhone.setOnClickListener { onAgreeButtonClick(this, this@PlPhoneInputFrag, it) }
            // If building the links fails, the exception is swallowed, agreeInfo keeps its layout
            // text, and initPrivacyCheckbox still runs.
            try {
                setupProtocolText(this, typedArray)
            } catch (e: Exception) {
            }
            initPrivacyCheckbox()
        }
        // Recycling must follow every read, including those in setupProtocolText, because a
        // recycled TypedArray cannot be read again.
        typedArray?.recycle()
    }

    /**
     * Builds the consent sentence from str_pl_code_verify_user_info, with the policy and agreement
     * names wrapped in 《》. Each name is made a clickable span. A style name that is null or blank
     * falls back to the string resource. Example: names "A" and "B" become "《A》" and "《B》", and
     * each span covers its name plus the two brackets, so length is name length + 2.
     */
    private fun setupProtocolText(bind: PhoneInputBinding, typedArray: TypedArray?) {
        var tempPrivateName = typedArray?.getString(R.styleable.PhonePage_pn_privacy_policy_text)
        if (tempPrivateName == null) {
            tempPrivateName = getString(R.string.str_pl_privacy_policy)
        } else if (tempPrivateName.isBlank()) {
            tempPrivateName = requireActivity().getString(R.string.str_pl_privacy_policy)
        }
        val privacyPolicyUrl =
            typedArray?.getString(R.styleable.PhonePage_pn_privacy_policy_url)
        val userAgreeUrl =
            typedArray?.getString(R.styleable.PhonePage_pn_user_agreement_url)
        var tempUserName = typedArray?.getString(R.styleable.PhonePage_pn_user_agreement_text)
        if (tempUserName == null) {
            tempUserName = getString(R.string.str_pl_str_protocol)
        } else if (tempUserName.isBlank()) {
            tempUserName = requireActivity().getString(R.string.str_pl_str_protocol)
        }
        // The default colour is used both when the attribute is missing and when there is no
        // typedArray at all.
        val linkColor = typedArray?.getColor(
            R.styleable.PhonePage_pn_deal_text_url_area_color,
            ContextCompat.getColor(requireContext(), R.color.color_2782FF)
        ) ?: ContextCompat.getColor(requireContext(), R.color.color_2782FF)
        // The sentence is formatted twice: once into the SpannableString, and once as a plain
        // String for indexOf. The inputs are the same, so the offsets found in policyText match
        // positions in spannableString.
        val spannableString = SpannableString(
            requireActivity().getString(
                R.string.str_pl_code_verify_user_info,
                "《$tempPrivateName》",
                "《$tempUserName》"
            )
        )
        val policyText =
            requireActivity().getString(
                R.string.str_pl_code_verify_user_info,
                "《$tempPrivateName》",
                "《$tempUserName》"
            )
        // indexOf returns the first occurrence, or -1 if the formatted text lacks that bracketed
        // name. In the -1 case setSpan throws, and the try in onViewCreated catches it.
        val policyStart = policyText.indexOf("《${tempPrivateName}》")
        val agreementStart =
            policyText.indexOf("《${tempUserName}》")
        // The spans receive this fragment, the display name and the style URL. The URL may be
        // null, in which case clickPrivacy and clickProtocol choose the
        // PhoneLoginHelper.mProtocolParams address.
        val policyClick = PrivacyLinkSpan(
            linkColor,
            this@PlPhoneInputFrag,
            tempPrivateName,
            privacyPolicyUrl
        )
        val agreementClick = ProtocolLinkSpan(
            linkColor,
            this@PlPhoneInputFrag,
            tempUserName,
            userAgreeUrl
        )
        spannableString.setSpan(
            policyClick,
            policyStart,
            policyStart + "《${tempPrivateName}》".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            agreementClick,
            agreementStart,
            agreementStart + "《${tempUserName}》".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        bind.agreeInfo.text = spannableString
        // 必须设置 MovementMethod 才能让点击事件生效
        bind.agreeInfo.movementMethod = LinkMovementMethod.getInstance()
        // 防止点击时出现默认高亮背景
        bind.agreeInfo.highlightColor = Color.TRANSPARENT
    }

    /**
     * Opens PhoneLoginWebClientActivity with the Bundle keys "url" and "title"; text is the name
     * shown in the link and becomes the page title.
     */
    fun clickProtocol(text: String, userAgreeUrl: String?) {
        val ba = Bundle()
        // The page style's own address comes first; without one, PhoneLoginHelper.mProtocolParams'.
        ba.putString(
            "url",
            if (userAgreeUrl.isNullOrBlank()) PhoneLoginHelper.mProtocolParams.userAgreementUrl() else userAgreeUrl
        )
        ba.putString("title", text)
        PhoneLoginWebClientActivity.start(
            requireActivity(), ba
        )
    }

    /**
     * Same as clickProtocol, but for the privacy policy address.
     */
    fun clickPrivacy(text: String, privacyPolicyUrl: String?) {
        val ba = Bundle()
        // As in clickProtocol, the page style's own address comes first.
        ba.putString(
            "url",
            if (privacyPolicyUrl.isNullOrBlank()) PhoneLoginHelper.mProtocolParams.privacyPolicyUrl() else privacyPolicyUrl
        )
        ba.putString("title", text)
        PhoneLoginWebClientActivity.start(
            requireActivity(), ba
        )
    }

    /**
     * Shows the stored consent on the checkbox, publishes it to PhoneLoginHelper.smsPrivacyState,
     * and routes keyboard height changes on the activity window to onKeyboardHeightChanged for
     * this fragment.
     */
    private fun initPrivacyCheckbox() {
        binding?.multipleIvAgree?.isSelected = privacyChecked
        PhoneLoginHelper.smsPrivacyState = privacyChecked
        binding?.multipleIvAgree?.setOnClickListener {
            onToggleClick(this@PlPhoneInputFrag, it)
        }
        KeyboardUtils.removeKeyboardListener(requireActivity().window)
        KeyboardUtils.addKeyboardListener(
            requireActivity().window,
            KeyboardHeightListener {
                onKeyboardHeightChanged(
                    this@PlPhoneInputFrag,
                    it
                )
            }
        )
    }

    /**
     * Binds the back callback to viewLifecycleOwner, so the dispatcher drops it when the view is
     * destroyed. Each alternative login row is shown only when the second element of its
     * PhoneLoginHelper pair is true; the first element is not read here.
     */
    private fun setupLoginOptions() {
        // 拦截系统返回键
        try {
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                PhoneInputBackCallback(this)
            )
        } catch (e: Exception) {
        }
        val navController = NavHostFragment.findNavController(this@PlPhoneInputFrag)
        // 获取参数定义
        val argument = navController.graph.arguments["type_extra"]
        // 从 Bundle 对象中获取参数
        (argument?.defaultValue as Bundle).getBoolean("is_show_ali_login", false)
        // 华为
        binding?.llGoHwLogin?.visibility = when {
            // Each when has one condition: the Boolean gives View.VISIBLE when true and View.GONE
            // otherwise.
            PhoneLoginHelper.mHuaweiBtnPair.second -> View.VISIBLE
            else -> View.GONE
        }
        // ali
        binding?.llGoAliLogin?.visibility =
            when {
                PhoneLoginHelper.mAliBtnPair.second -> View.VISIBLE
                else -> View.GONE
            }
        // 微信
        binding?.llGoWxLogin?.visibility = when {
            PhoneLoginHelper.mWeiXinBtnPair.second -> View.VISIBLE
            else -> View.GONE
        }
        // 荣耀
        binding?.llGoHonorLogin?.visibility = when {
            PhoneLoginHelper.mHonorBtnPair.second -> View.VISIBLE
            else -> View.GONE
        }
        // Function references fit View.OnClickListener because each companion handler takes a
        // single View? and returns Unit.
        binding?.llGoHwLogin?.setOnClickListener(PlPhoneInputFrag::onHuaweiLoginClick)
        // 点击荣耀
        binding?.llGoHonorLogin?.setOnClickListener(PlPhoneInputFrag::onHonorLoginClick)
        // 点击支付宝认证
        binding?.llGoAliLogin?.setOnClickListener(PlPhoneInputFrag::onAliLoginClick)
        // 点击微信
        binding?.llGoWxLogin?.setOnClickListener(PlPhoneInputFrag::onWeiXinLoginClick)
    }

    /**
     * The number is trimmed, and an empty string is used when there is no binding or text. The
     * encoded form is passed as phoneNumber and the raw form as extraPhone. Network state is only
     * logged, not checked. The coroutine runs in the fragment's lifecycleScope, so it is cancelled
     * when the fragment is destroyed.
     */
    internal fun sendSmsCode() {
        val bind = this@PlPhoneInputFrag.binding
        val phone = bind?.etInputPhone?.text?.toString()?.trim() ?: ""
        Logger.d("PhoneLoginHelper", "phone-phone:$phone")
        val toEntryText = PhoneEncoder.encode(phone)
        Logger.d("PhoneLoginHelper", "phone-entry:\n$toEntryText\n")
        Logger.d("PhoneLoginHelper", "netState:${NetworkMonitor.lazyMonitor.value.isConnected()}")
        lifecycleScope.launch(
            block = SendSmsCodeBlock(
                frag = this,
                phoneNumber = toEntryText,
                extraPhone = phone
            )
        )
    }

    /**
     * An existing dialog is reused. When requireActivity throws because the fragment has no
     * activity, the exception is swallowed and no dialog appears.
     */
    fun showLoading() {
        try {
            val act = requireActivity()
            PhoneLoginHelper.mLoadDialogCallback
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(act)
            }
            loadingDialog?.show()
        } catch (e: Exception) {
        }
    }

    /**
     * Clearing the field means the next showLoading builds a new dialog. When no dialog exists,
     * the safe call skips dismiss and only the field is reset.
     */
    fun hideLoading() {
        PhoneLoginHelper.mLoadDialogCallback
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}
