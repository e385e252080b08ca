/*
 * Lets the user enter an SMS verification code for a phone number read lazily through
 * `PhoneArgumentProvider`, and submit it or ask for a new code. `onCreateView` looks up every
 * required child view, throwing with the resource name if one is missing, and builds a
 * `VerifyInputBinding`. `onViewCreated` then styles the views from
 * `PhoneLoginHelper.mVerifyStyleRes` and stores the retry texts and time. After that it starts the
 * resend countdown, shows the masked number and wires the click handlers. Submit and resend encode
 * the number with `PhoneEncoder` and launch their action in `lifecycleScope`. A window keyboard
 * listener shifts the input container up so the submit button stays above the keyboard.
 */
package com.callaren.phonelogin.page.fragment

import android.os.Bundle
import android.text.InputFilter
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.login.CountdownTextUpdater
import app.login.CountdownTickAction
import app.login.PhoneArgumentProvider
import app.login.ResendEnableAction
import app.login.SendVerifyCodeAction
import app.login.VerifyCodeSubmitter
import app.login.VerifyFlowCollector
import app.login.VerifyInputBinding
import app.ui.BlankInputFilter
import app.ui.KeyboardHeightListener
import app.ui.KeyboardUtils
import ui.LoadingDialog
import app.ui.Logger
import app.ui.NetworkMonitor
import ui.PhoneEncoder
import app.ui.PhoneTextWatcher
import app.ui.ScreenUtils
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import com.callaren.phonelogin.widget.PlHideBordView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PlVerifyInputFrag: Fragment(), Bean {

    companion object {
        const val EXTRA_PHONE = "extra_phone"
    }

    /**
     * Null until `onCreateView` finds all views; every use goes through `?.`, so calls made before
     * that do nothing.
     */
    var binding: VerifyInputBinding? = null
    /**
     * Kept so that `onDestroyView` can detach the same instance it attached.
     */
    var textWatcher: PhoneTextWatcher? = null
    var loadingDialog: LoadingDialog? = null
    /**
     * These two resource ids are filled in `onViewCreated` from the style, falling back to the
     * built-in strings when the attribute or the style is missing.
     */
    var retryTextResId: Int? = null
    var retryEndTextResId: Int? = null
    /**
     * The countdown length; `countDown` receives one less, so the default 120 becomes 119.
     */
    var retryTime: Int = 120
    val phoneNumber by lazy(PhoneArgumentProvider(this))

    private fun onBackClick(v: View) {
        // Exceptions are swallowed, for example the `IllegalStateException` `findNavController`
        // throws when the fragment is not inside a navigation host.
        try {
            findNavController().popBackStack()
        } catch (_:Exception) {}
    }

    fun hideLoading() {
        PhoneLoginHelper.mLoadDialogCallback
        loadingDialog?.dismiss()
        // Clearing the reference makes the next `showLoading` build a fresh dialog.
        loadingDialog = null
    }

    fun showLoading() {
        try {
            // `requireActivity` throws once the fragment is detached; the catch turns
            // `showLoading` into a no-op then.
            val act = requireActivity()
            PhoneLoginHelper.mLoadDialogCallback
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(act)
            }
            loadingDialog?.show()
        } catch (_: Exception) {}
    }

    fun startVerifyCountDown() {
        // Does nothing if the view has not been created or the binding was never set.
        binding?.tvResetGetVerify?.let {
            countDown(
                retryTime - 1,
                CountdownTickAction(it, this),
                ResendEnableAction(it, this),
                CountdownTextUpdater(it, this)
            )
        }
    }

    private fun onSubmitClick(v: View) {
        val inputPhoneText = binding?.etInputVerify?.text?.toString() ?: ""
        val entry = PhoneEncoder.encode(phoneNumber)
        // A blank code or a blank or null encoded number means nothing is sent and nothing is
        // shown to the user.
        if (inputPhoneText.isNotBlank() && !entry.isNullOrBlank()) {

            // Connectivity is only logged; the submission goes ahead whether or not the network is
            // up.
            Logger.log("PhoneLoginHelper", "netState:${NetworkMonitor.lazyMonitor.value.isConnected()}")

            lifecycleScope.launch {
                VerifyCodeSubmitter(
                    this@PlVerifyInputFrag,
                    entry,
                    inputPhoneText
                )
            }
        }
    }

    private fun onResendClick(v: View) {
        Logger.log("PhoneLoginHelper", "phone:$phoneNumber")
        val entry = PhoneEncoder.encode(phoneNumber)
        Logger.log("PhoneLoginHelper", "entry:\n$entry\n")
        Logger.log("PhoneLoginHelper", "netState:${NetworkMonitor.lazyMonitor.value.isConnected()}")

        // Unlike submit, resend sends the encoded number without checking whether it is blank.
        lifecycleScope.launch {
            SendVerifyCodeAction(
                this@PlVerifyInputFrag,
                entry
            )()
        }
    }

    /**
     * Builds a `VerifyFlowCollector` from the length and the three callbacks, then invokes it with
     * the launched coroutine's scope, so its work is cancelled together with the fragment's
     * `lifecycleScope`.
     */
    fun countDown(
        time: Int = 5,
        start: (CoroutineScope)-> Unit,
        end: () -> Unit,
        next: (Int) -> Unit
    ) {
        lifecycleScope.launch {
            VerifyFlowCollector(
                time,
                start,
                end,
                next
            )(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // `attachToRoot` is false; the fragment manager adds the returned view itself.
        val root = inflater.inflate(R.layout.pl_frag_input_verify_layout, container, false)
        // 逐个查找必需的子控件，缺失时抛出带资源名的异常
        var id = R.id.btnGetSubmit
        run {
            val btnGetSubmit = ViewBindings.findChildViewById<AppCompatTextView>(root, id) ?: return@run
            id = R.id.etInputVerify
            val etInputVerify = ViewBindings.findChildViewById<AppCompatEditText>(root, id) ?: return@run
            id = R.id.ivClose
            val ivClose = ViewBindings.findChildViewById<AppCompatImageView>(root, id) ?: return@run
            id = R.id.llInputArea
            val llInputArea = ViewBindings.findChildViewById<LinearLayout>(root, id) ?: return@run
            id = R.id.llVerifyParent
            val llVerifyParent = ViewBindings.findChildViewById<LinearLayout>(root, id) ?: return@run
            // A root that is not a `PlHideBordView` throws a `ClassCastException` here, not the
            // missing-view exception.
            val hideBordView = root as PlHideBordView
            id = R.id.tvPhoneInfo
            val tvPhoneInfo = ViewBindings.findChildViewById<AppCompatTextView>(root, id) ?: return@run
            id = R.id.tvResetGetVerify
            val tvResetGetVerify = ViewBindings.findChildViewById<AppCompatTextView>(root, id) ?: return@run
            id = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(root, id) ?: return@run
            id = R.id.viewHolder
            // `viewHolder` is only checked for presence and is not stored.
            ViewBindings.findChildViewById<View>(root, id) ?: return@run
            binding = VerifyInputBinding(
                root = hideBordView,
                btnGetSubmit = btnGetSubmit,
                etInputVerify = etInputVerify,
                ivClose = ivClose,
                llInputArea = llInputArea,
                llVerifyParent = llVerifyParent,
                hideBordView = hideBordView,
                tvPhoneInfo = tvPhoneInfo,
                tvResetGetVerify = tvResetGetVerify,
                tvTitle = tvTitle
            )
            return hideBordView
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        // The binding is still set at this point, so the watcher added in `onViewCreated` is
        // removed before the view goes away.
        binding?.etInputVerify?.removeTextChangedListener(textWatcher)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PhoneLoginHelper.mPlCallback?.onPageCreated()

        // A failing style lookup leaves `ta` null; every `ta?.` chain below is then skipped, so
        // the views keep their layout values and the retry fields take their defaults.
        val ta = try {
            requireContext().obtainStyledAttributes(
                PhoneLoginHelper.mVerifyStyleRes,
                R.styleable.VerifyPage
            )
        } catch (_: Exception) { null }

        binding?.run {
            ta?.getDrawable(R.styleable.VerifyPage_pn_back_icon)
                ?.let { ivClose.setImageDrawable(it) }

            // Blank strings from the style are ignored, so the layout's own text stays.
            ta?.getString(R.styleable.VerifyPage_pn_title_name)
                ?.takeIf { !it.isBlank() }?.let { tvTitle.text = it }
            ta?.getColorStateList(R.styleable.VerifyPage_pn_title_color)
                ?.let { tvTitle.setTextColor(it) }
            ta?.getColorStateList(R.styleable.VerifyPage_pn_title_info_color)
                ?.let { tvPhoneInfo.setTextColor(it) }

            ta?.getString(R.styleable.VerifyPage_pn_input_text_hint_info)
                ?.takeIf { !it.isBlank() }?.let { etInputVerify.hint = it }
            ta?.getColorStateList(R.styleable.VerifyPage_pn_input_text_hint_color)
                ?.let { etInputVerify.setHintTextColor(it) }
            // The 14dp default is converted to pixels, and the size is applied with
            // `COMPLEX_UNIT_PX` so it is not scaled a second time.
            ta?.getDimension(R.styleable.VerifyPage_pn_input_text_size, ScreenUtils.dpToPx(14f))
                ?.let { etInputVerify.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
            ta?.getColorStateList(R.styleable.VerifyPage_pn_input_text_color)
                ?.let { etInputVerify.setTextColor(it) }
            ta?.getDrawable(R.styleable.VerifyPage_pn_input_area_bg)
                ?.let { llInputArea.background = it }

            retryTextResId = ta?.getResourceId(R.styleable.VerifyPage_pn_verify_retry_text, R.string.str_pl_count_time_reset)
                ?: R.string.str_pl_count_time_reset
            retryEndTextResId = ta?.getResourceId(R.styleable.VerifyPage_pn_verify_retry_end_text, R.string.str_pl_et_phone_code_text)
                ?: R.string.str_pl_et_phone_code_text
            // The elvis above always assigns a value, so `!!` cannot throw here; the button first
            // shows the end text.
            tvResetGetVerify.text = getString(retryEndTextResId!!)
            ta?.getDimension(R.styleable.VerifyPage_pn_verify_retry_text_size, ScreenUtils.dpToPx(14f))
                ?.let { tvResetGetVerify.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
            ta?.getColorStateList(R.styleable.VerifyPage_pn_verify_retry_text_color)
                ?.let { tvResetGetVerify.setTextColor(it) }
            // With no style and no attribute the length stays 120.
            retryTime = ta?.getInt(R.styleable.VerifyPage_pn_verify_retry_time, 120)
                ?: 120

            ta?.getString(R.styleable.VerifyPage_pn_button_text)
                ?.takeIf { !it.isBlank() }?.let { btnGetSubmit.text = it }
            ta?.getDimension(R.styleable.VerifyPage_pn_button_text_size, ScreenUtils.dpToPx(16f))
                ?.let { btnGetSubmit.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
            ta?.getColorStateList(R.styleable.VerifyPage_pn_button_text_color)
                ?.let { btnGetSubmit.setTextColor(it) }
            ta?.getDrawable(R.styleable.VerifyPage_pn_button_bg)
                ?.let { btnGetSubmit.background = it }

            // The countdown starts as soon as the view is created; with the default time it is
            // called with 119.
            countDown(
                retryTime - 1,
                CountdownTickAction(tvResetGetVerify,this@PlVerifyInputFrag),
                ResendEnableAction(tvResetGetVerify,this@PlVerifyInputFrag),
                CountdownTextUpdater(tvResetGetVerify,this@PlVerifyInputFrag)
            )

            // Inside `run`, `this` is the binding, so the watcher gets the binding and not the
            // fragment.
            textWatcher = PhoneTextWatcher(this)
            etInputVerify.addTextChangedListener(textWatcher)

            etInputVerify.let { input ->
                val blankFilter = BlankInputFilter()
                val currentFilters = input.filters
                // Appends `BlankInputFilter` after any filters the layout already set, such as a
                // length limit, instead of replacing them.
                input.filters = arrayListOf<InputFilter>(*currentFilters).apply {
                    add(blankFilter)
                }.toTypedArray()

                // Masks the middle four digits of the first run of eleven digits; for example
                // "12345678901" becomes "123****8901". A number without such a run is shown
                // unchanged.
                val entry = phoneNumber.replace(Regex("(\\d{3})\\d{4}(\\d{4})"), "$1****$2")
                // If `ta` is null the resource id is null, so `tvPhoneInfo` keeps its layout text;
                // otherwise the text is formatted with "86" in front, as in "86123****8901".
                val phoneInfoResId = ta?.getResourceId(R.styleable.VerifyPage_pn_title_info_text, R.string.str_pl_code_verify_phone_text)
                phoneInfoResId?.let { tvPhoneInfo.text = getString(it, "86$entry") }
            }

            ivClose.setOnClickListener { onBackClick(it) }
            btnGetSubmit.setOnClickListener { onSubmitClick(it) }
            tvResetGetVerify.setOnClickListener { onResendClick(it) }
        }

        // Runs after the binding is filled so that the height callback can read the views.
        setupKeyboardListener()

        // Recycled only after every attribute read above.
        ta?.recycle()
    }

    fun setupKeyboardListener() {
        // Removing first means that recreating the view never stacks a second listener on the
        // window.
        KeyboardUtils.removeKeyboardListener(requireActivity().window)
        KeyboardUtils.addKeyboardListener(requireActivity().window, KeyboardHeightListener { onKeyboardHeightChanged(it) })
    }

    private fun onKeyboardHeightChanged(height: Int) {
        // Keyboard events that arrive after the view is gone are ignored.
        val binding = binding ?: return
        Logger.log("PhoneLoginHelper", "height:$height")
        val rootHeight = binding.hideBordView.height

        val btnLocation = IntArray(2)
        // The button's top is measured in window coordinates and compared with the root's height,
        // which treats the root's top as the top of the window.
        binding.btnGetSubmit.getLocationInWindow(btnLocation)
        val btnHeight = binding.btnGetSubmit.height

        Logger.log("PhoneLoginHelper", "rootHeight:$rootHeight -- btnHeight:$btnHeight")
        Logger.log("PhoneLoginHelper", "top:${btnLocation[1]}")

        if (height > 0) {
            // 键盘弹出：计算按钮底部是否被键盘遮挡
            val visibleBottom = rootHeight - height
            val btnBottom = btnLocation[1] + btnHeight
            Logger.log("PhoneLoginHelper", "kHeight:$visibleBottom -- btnDistance:$btnBottom")

            if (btnBottom > visibleBottom) {
                // Example: root 2000, keyboard 800, so the visible bottom is 1200; a button top of
                // 1150 with a height of 100 ends at 1250, and the container shifts by -50. If the
                // button already fits, the previous translation is left as it is.
                binding.llVerifyParent.translationY = -(btnBottom - visibleBottom).toFloat()
            }
        } else {
            // 键盘收起：恢复原位
            binding.llVerifyParent.translationY = 0f
        }
    }
}
