/*
 * Takes a redeem code and passes it to the caller's suspend function onRedeem. It then shows
 * either an error with a retry label or a success panel with the validity text. The full-screen
 * window handles the keyboard itself: soft input is set to adjust nothing, and an insets listener
 * pads the scroll view, moves the card between centred and top-aligned, and scrolls the code field
 * into view. A text watcher hides the error and refreshes the button on every edit. As a result,
 * the action button is enabled only while the field holds non-blank text. The request runs in a
 * coroutine started with launch on the dialog.
 */
package com.pridador.smartkeyboard.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.DialogVipBenefitRedeemBinding
import com.tools.base.BaseDialog
import kotlinx.coroutines.launch

class VipBenefitRedeemDialog(
    context: Context,
    private val onRedeem: suspend (String) -> VipRedeemResult,
) : BaseDialog(context) {

    private val binding = DataBindingUtil.inflate<DialogVipBenefitRedeemBinding>(
        LayoutInflater.from(context),
        R.layout.dialog_vip_benefit_redeem,
        null,
        false
    )

    init {
        setContentView(binding.root)
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // ADJUST_NOTHING keeps the window from resizing for the keyboard, so applyInsets does
            // that layout work instead. STATE_HIDDEN keeps the keyboard closed when the dialog
            // opens.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }

        // Returns the insets unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            applyInsets(insets)
            insets
        }
        // Requests a first dispatch so the padding and card position are set before any keyboard
        // appears.
        binding.root.requestApplyInsets()

        binding.ivClose.setOnClickListener { dismiss() }
        binding.etCode.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Posted so the scroll runs after the current layout pass; this variant adds no
                // extra margin below the field.
                binding.scrollVipRedeem.post { scrollCodeIntoViewCompact() }
            }
        }

        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                binding.tvError.visibility = View.GONE
                updateActionMargin()
                // Restores the normal label after a retry label was shown, but leaves the button
                // text alone once the success panel is visible.
                if (binding.panelSuccess.visibility != View.VISIBLE) {
                    binding.btnAction.text = context.getString(R.string.vip_redeem_activate_now)
                }
                updateRedeemButton()
            }
        })

        binding.btnAction.setOnClickListener {
            // Null text and whitespace-only codes become empty and are ignored.
            val code = binding.etCode.text?.toString()?.trim().orEmpty()
            if (code.isEmpty()) return@setOnClickListener
            // On Success the input panel is replaced by the success panel; on Failure the message
            // is shown and the input stays open for another try.
            launch {
                when (val result = onRedeem(code)) {
                    is VipRedeemResult.Success -> showSuccessPanel(result.value)
                    is VipRedeemResult.Failure -> showError(result.message)
                }
            }
        }

        binding.btnExperience.setOnClickListener { dismiss() }

        updateActionMargin()
        updateRedeemButton()
    }

    /**
     * 键盘弹出时将兑换卡片置顶，收起时恢复居中。
     */
    private fun applyInsets(insets: WindowInsetsCompat) {
        val imeVisibleBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        val navigationBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        // Only the part of the keyboard above the navigation bar counts. For example, an IME
        // bottom of 900 with a navigation bar of 48 gives 852, and the result never drops below 0.
        val imeBottom = (imeVisibleBottom - navigationBottom).coerceAtLeast(0)
        val keyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime()) && imeBottom > 0

        // The bottom padding is the keyboard height plus 24 dp, so the field can scroll clear of
        // the keyboard; with no keyboard it is just 24 dp.
        binding.scrollVipRedeem.setPadding(
            binding.scrollVipRedeem.paddingLeft,
            binding.scrollVipRedeem.paddingTop,
            binding.scrollVipRedeem.paddingRight,
            imeBottom + 24.dp()
        )

        // The content's parent must be a RelativeLayout, or this cast throws.
        val contentLp = binding.flVipRedeemContent.layoutParams as RelativeLayout.LayoutParams
        if (keyboardVisible) {
            // Each branch removes the opposite rule before adding its own, so centring and top
            // alignment are never set together.
            contentLp.removeRule(RelativeLayout.CENTER_IN_PARENT)
            contentLp.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            contentLp.topMargin = 100.dp()
        } else {
            contentLp.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
            contentLp.addRule(RelativeLayout.CENTER_IN_PARENT)
            contentLp.topMargin = 0
        }
        // Reassigning the params triggers a layout with the changed rules.
        binding.flVipRedeemContent.layoutParams = contentLp

        if (keyboardVisible && binding.etCode.hasFocus()) {
            binding.scrollVipRedeem.post { scrollCodeIntoView() }
        } else if (!keyboardVisible) {
            // When the keyboard hides, the scroll resets to the top, matching the centred card.
            binding.scrollVipRedeem.post { binding.scrollVipRedeem.scrollTo(0, 0) }
        }
    }

    /** 输入框获得焦点时将其滚动到可见区域。 */
    private fun scrollCodeIntoViewCompact() {
        val rect = Rect()
        binding.etCode.getDrawingRect(rect)
        // Converts the field's rect into the wrapper's coordinates, the space
        // requestChildRectangleOnScreen expects for its child; true means scroll immediately.
        binding.relativeVipRedeemWrap.offsetDescendantRectToMyCoords(binding.etCode, rect)
        binding.scrollVipRedeem.requestChildRectangleOnScreen(binding.relativeVipRedeemWrap, rect, true)
    }

    private fun scrollCodeIntoView() {
        val rect = Rect()
        binding.etCode.getDrawingRect(rect)
        binding.relativeVipRedeemWrap.offsetDescendantRectToMyCoords(binding.etCode, rect)
        // Extends the rect 24 dp below the field so that strip also moves above the keyboard,
        // matching the extra padding in applyInsets.
        rect.bottom += 24.dp()
        binding.scrollVipRedeem.requestChildRectangleOnScreen(binding.relativeVipRedeemWrap, rect, true)
    }

    /**
     * Truncates, so 24 at density 2.75 gives 66.
     */
    private fun Int.dp(): Int = (this * context.resources.displayMetrics.density).toInt()

    private fun updateRedeemButton() {
        // isNullOrBlank treats spaces-only text as empty, which matches the trim in the click
        // handler.
        val enabled = !binding.etCode.text.isNullOrBlank()
        binding.btnAction.isEnabled = enabled
        binding.btnAction.isClickable = enabled
        binding.btnAction.isFocusable = enabled
        // The background is swapped in code to match the enabled state.
        binding.btnAction.setBackgroundResource(
            if (enabled) R.drawable.bg_vip_redeem_action_enabled else R.drawable.bg_vip_redeem_action_disabled
        )
    }

    private fun updateActionMargin() {
        val lp = binding.btnAction.layoutParams as LinearLayout.LayoutParams
        // The gap above the button shrinks to 14 dp while the error line shows and returns to 32
        // dp without it.
        lp.topMargin = if (binding.tvError.visibility == View.VISIBLE) 14.dp() else 32.dp()
        binding.btnAction.layoutParams = lp
    }

    private fun showError(message: String) {
        binding.tvError.text = message
        binding.tvError.visibility = View.VISIBLE
        updateActionMargin()
        // The retry label lasts until the next edit, when afterTextChanged restores the normal
        // label.
        binding.btnAction.text = context.getString(R.string.vip_redeem_retry)
        updateRedeemButton()
    }

    private fun showSuccessPanel(validUntil: String) {
        // The input panel is hidden, so only the success panel's button, which just dismisses,
        // remains.
        binding.panelInput.visibility = View.GONE
        binding.panelSuccess.visibility = View.VISIBLE
        binding.tvValidUntil.text = context.getString(R.string.vip_redeem_valid_until, validUntil)
    }
}
