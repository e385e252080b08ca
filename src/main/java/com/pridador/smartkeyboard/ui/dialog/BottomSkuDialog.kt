/*
 * Shows a single Sku as a bottom-sheet purchase dialog and runs its buy and restore flow through
 * PaySdk. Building the dialog inflates the layout, pins the window to the bottom edge, wires the
 * buttons, and fills the agreement text and the price card. A purchase passes the agreement
 * checkbox or the agreement dialog, then an optional sign-in for platform 5, then PaySdk.startPay,
 * whose success or failure callback ends the flow. The MMKV key skuTypeInPaying holds the sku type
 * while a payment is in flight and is reset to 0 when the payment ends.
 */
package com.pridador.smartkeyboard.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.DialogSkuBinding
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.utils.*
import com.tools.base.BaseDialog
import com.tools.base.ext.toPriceText
import com.tools.pay.PaySdk
import com.tools.pay.platform.signInWithFallback
import app.model.Sku
import auth.AuthChecker
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.math.RoundingMode

/**
 * paySuccess is called once the user holds VIP, after a purchase or after a restore that finds VIP
 * status. activity supplies the coroutine scope and the host that the pay SDK and the child
 * dialogs use.
 */
class BottomSkuDialog(
    context: Context,
    val activity: ComponentActivity,
    private val sku: Sku,
    val paySuccess: () -> Unit
) : BaseDialog(context) {

    private val binding: DialogSkuBinding = DialogSkuBinding.inflate(LayoutInflater.from(context))

    init {

        setContentView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        val window = window
        if (window != null) {

            // This flag lets the window draw its own system bar backgrounds, which the white
            // navigation bar color set next relies on.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            )

            window.setNavigationBarColor(Color.WHITE)
            window?.setWindowAnimations(R.style.BottomDialogAnimation)
            // Clearing the default dialog background leaves only the layout's own drawing visible.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // Full width, content height and bottom gravity make the dialog sit as a sheet along
            // the bottom edge. The attributes are assigned back so the window applies them.
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            window.attributes = params

            fitNavigationBar(binding.root)
        }

        // initView runs before updateCheckBoxText, so the click handlers exist before the texts
        // and the sku card are filled.
        initView()
        updateCheckBoxText()
    }

    fun initView() {

        binding.subBack.setOnClickListener { onBackClick(it) }
        binding.subRestore.setOnClickListener { onRestoreClick(it) }
        binding.subCheckbox.setOnClickListener { onCheckBoxClick(it) }
        binding.subBtn.setOnClickListener { onSubmitClick(it) }

        // The sign-in is attempted early with false and an empty callback, so its result is
        // ignored here. startPurchase repeats it with true for platform 5 and waits on it.
        if (AuthChecker.isHuaweiAvailable()) {
            PaySdk.signInWithFallback(activity, false) {}
        }
    }

    private fun onBackClick(it: View?) {
        dismiss()
    }

    /**
     * Restore asks PaySdk to refresh, waits 500 ms, then reads Data.isVip(). Only a VIP result
     * shows the toast, closes the dialog and calls paySuccess; otherwise nothing visible happens.
     * The coroutine runs in the activity's lifecycleScope, so it is cancelled if the activity is
     * destroyed.
     */
    private fun onRestoreClick(it: View?) {
        ReportManager.onEvent("vip_resumePurchase")
        activity.lifecycleScope.launch {
            PaySdk.refresh()
            delay(500)
            if (Data.isVip()) {
                ToastUtils.showShort(getResString(R.string.restore_success))
                dismiss()
                paySuccess()
            }
        }
    }

    /**
     * The checkbox's selected state records that the agreement is accepted. The event is reported
     * only when the box turns on, not when it is cleared.
     */
    private fun onCheckBoxClick(it: View?) {
        val isSelected = binding.subCheckbox.isSelected()
        if (!isSelected) {
            ReportManager.onEvent("vip_choose_agreement")
        }
        binding.subCheckbox.setSelected(!isSelected)
    }

    private fun onSubmitClick(it: View?) {
        onPayClicked()
    }

    fun onPayClicked() {
        PaySdk.isLoggedIn()
        checkAgreementThenPay()
    }

    /**
     * paySuccess runs before the dialog closes. When PaySdk reports no login, the dialog refreshes
     * first inside a coroutine and dismisses afterwards; otherwise it closes at once.
     */
    fun onPayFinished() {
        paySuccess()

        // The payment is over, so the in-flight sku type is cleared.
        MMKvUtils.putInt("skuTypeInPaying", 0)
        if (!PaySdk.isLoggedIn()) {
            activity.lifecycleScope.launch {
                PaySdk.refresh()
                dismissDialog()
            }
        } else {
            dismiss()
        }
    }

    /**
     * An unticked checkbox routes through AgreeDialog, which is told whether the sku is a
     * subscription. Its confirm callback ticks the box and buys, so the next press skips the
     * dialog.
     */
    fun checkAgreementThenPay() {
        if (!binding.subCheckbox.isSelected()) {
            AgreeDialog(activity, sku.isSubscription()) {
                confirmAgreementAndPurchase()
            }.show()
        } else {
            startPurchase()
        }
    }

    private fun confirmAgreementAndPurchase() {
        binding.subCheckbox.setSelected(true)
        ReportManager.onEvent("vip_agreement")
        startPurchase()
    }

    fun launchPurchase(sku: Sku) {
        val params = mutableMapOf<String, String>()
        params["list_name"] = "homePop-up"
        ReportManager.logEvent("begin_checkout", params)
        // Stored before startPay so the type of the sku being paid stays recorded until success or
        // failure resets it to 0.
        MMKvUtils.putInt("skuTypeInPaying", sku.type())
        // onPurchaseSuccess receives both the sku launched here and the sku that PaySdk reports.
        // The failure callback receives a sku, an error code and a message from PaySdk.
        PaySdk.startPay(activity, sku,
            paySuccess = { onPurchaseSuccess(sku, it) },
            payFail = { failedSku, code, msg -> onPurchaseFailed(failedSku, code, msg) })
    }

    fun startPurchase() {
        // platform 5 needs the Huawei check before paying
        if (sku.platform() == 5) {
            // Only a successful result launches the purchase. A failed sign-in ends the flow with
            // no message.
            PaySdk.signInWithFallback(activity, true) { huaweiResult ->
                huaweiResult.onSuccess {
                    launchPurchase(sku)
                }
            }
        } else {
            launchPurchase(sku)
        }
    }

    private fun onPurchaseSuccess(sku: Sku, purchased: Sku) {
        ToastUtils.showShort(R.string.pay_sdk_pay_success)

        val params = mutableMapOf<String, String>()
        params["list_name"] = "homePop-up"
        ReportManager.logEvent("purchase", params)

        // onPayFinished runs the caller's callback and closes the dialog before the sku id is
        // saved.
        onPayFinished()
        MMKvUtils.putString("skuId", sku.id())
    }

    private fun onPurchaseFailed(sku: Sku, code: Int, msg: String) {
        ReportManager.onEvent("vip_purchaseCancel")
        // Every failure, cancel included, clears the in-flight sku type and shows the SDK's
        // message unchanged in a TipDialog. This dialog stays open, so the user can retry.
        MMKvUtils.putInt("skuTypeInPaying", 0)
        TipDialog(activity).setContent(msg).setConfirmButton(activity.getString(R.string.ok)).show()
    }

    /**
     * Builds the agreement sentence as fixed texts with two clickable links between them.
     * Subscriptions link to the VIP terms and subscription pages. Other skus and a null item link
     * to the user agreement and the privacy policy.
     */
    fun checkBoxSpan(item: Sku?): SpanUtils {
        val isSub = item != null && item.isSubscription()
        return SpanUtils.with(binding.subCheckbox)
            .append(activity.getString(R.string.vip_check_tip_part1))
            .append(activity.getString(if (isSub) R.string.vip_terms else R.string.user_agreement))
            .setClickSpan(activity.getColor(R.color.FF478A), false) {
                if (isSub) {
                    Data.openVipService(activity)
                } else {
                    Data.openUserAgreement(activity)
                }
            }
            .append(activity.getString(R.string.vip_check_tip_part2))
            .append(activity.getString(if (isSub) R.string.vip_subscribe else R.string.privacy_policy))
            .setClickSpan(activity.getColor(R.color.FF478A), false) {
                if (isSub) {
                    Data.openVipSubscription(activity)
                } else {
                    Data.openPrivacyPolicy(activity)
                }
            }
    }

    fun updateCheckBoxText() {

        val params = mutableMapOf<String, String>()
        params["list_name"] = "homePop_up"
        ReportManager.logEvent("view_item", params)

        // Renewal info from the sku replaces the built-in price sentence when present. Otherwise
        // subscriptions get wording with the original price and period, and other skus get the
        // currency symbol, the price and a closing text.
        var builder = checkBoxSpan(sku)

        if (!sku.getRenewalInfo().isNullOrEmpty()) {
            builder = builder.append(sku.getRenewalInfo()!!)
        } else {
            if (sku.isSubscription()) {
                builder = builder.append(activity.getString(R.string.vip_check_tip_part3))
                    .append(sku.formatOriginPrice)
                    .append(activity.getString(R.string.vip_check_tip_part4))
                    .append(sku.periodLabel)
                    .append(activity.getString(R.string.vip_check_tip_part5))
            } else {
                builder = builder.append("，" + getCurrencySymbol() + sku.formatOriginPrice)
                    .append(getResString(R.string.vip_check_tip_part6))
            }
        }

        binding.subCheckbox.text = builder.create()
        // bindSkuItem is chained here, so calling updateCheckBoxText refreshes both the agreement
        // text and the sku card.
        bindSkuItem()
    }

    fun bindSkuItem() {
        // The card is always drawn selected, since the dialog offers only this one sku.
        binding.skuItem.root.setSelected(true)

        if (sku.isDiscount()) {
            binding.skuItem.discountView.visibility = View.VISIBLE
            binding.skuItem.generalView.visibility = View.GONE

            // The name falls back in order: the sku title, then a week label for duration 7, then
            // a month label for 30, then pay_item_text1 filled with periodCount.
            if (!TextUtils.isEmpty(sku.getTitle())) {
                binding.skuItem.discountName.setText(sku.getTitle())
            } else if (sku.duration() == 7) {
                binding.skuItem.discountName.setText(getResString(R.string.vip_week))
            } else if (sku.duration() == 30) {
                binding.skuItem.discountName.setText(getResString(R.string.vip_month))
            } else {
                binding.skuItem.discountName.setText(String.format(getResString(R.string.pay_item_text1), sku.periodCount().toString()))
            }

            if (!TextUtils.isEmpty(sku.getSubtitle())) {
                binding.skuItem.discountNotes.setText(sku.getSubtitle())
            } else {
                binding.skuItem.discountNotes.setText(getResString(R.string.on_trial))
            }

            // The currency symbol is drawn at 14 dp and the discounted price follows it in bold.
            val priceSpanResult = (SpanUtils().append(getCurrencySymbol()).setFontSize(DevicesUtils.dpToPxInt(14))).append(sku.formatDiscountPrice).setBold().create()
            binding.skuItem.discountPrice.text = priceSpanResult

            // The sku's own billboard text wins. If it is empty and the original price exceeds the
            // price, the saving is rounded HALF_UP to 2 places, then cut to a whole number, e.g.
            // 19.99 - 12.49 = 7.50 shows 7. Otherwise the billboard is hidden.
            if (!TextUtils.isEmpty(sku.getDiscountInfoB())) {
                binding.skuItem.discountBillboard.text = sku.getDiscountInfoB()
                binding.skuItem.discountBillboard.visibility = View.VISIBLE
            } else if ((sku.formatOriginPrice).toDouble() > (sku.formatPrice).toDouble()) {
                val discountText = StringBuffer(getResString(R.string.establish_a_province))
                discountText.append(getCurrencySymbol())
                discountText.append(((sku.formatOriginPrice).toDouble() - (sku.formatPrice).toDouble()).toBigDecimal().setScale(2, RoundingMode.HALF_UP).toInt())
                binding.skuItem.discountBillboard.text = discountText.toString()
                binding.skuItem.discountBillboard.visibility = View.VISIBLE
            } else {
                binding.skuItem.discountBillboard.visibility = View.GONE
            }
        } else {
            binding.skuItem.discountView.visibility = View.GONE
            binding.skuItem.generalView.visibility = View.VISIBLE
            binding.skuItem.generalName.setText(sku.name())

            // priceText wins if set. Otherwise duration 7 shows the price per period label, 30
            // wraps the same text in pay_item_text2, and any other duration divides the price by
            // periodCount before roundPrice, e.g. 59.88 over 12 gives 4.99.
            if (!TextUtils.isEmpty(sku.priceText())) {
                binding.skuItem.generalMoney.setText(sku.priceText())
            } else {
                if (sku.duration() == 7) {
                    binding.skuItem.generalMoney.setText(getCurrencySymbol() + (sku.formatPrice) + "/" + sku.periodLabel)
                } else if (sku.duration() == 30) {
                    binding.skuItem.generalMoney.text = String.format(getResString(R.string.pay_item_text2), getCurrencySymbol() + (sku.formatPrice) + "/" + sku.periodLabel)
                } else {
                    binding.skuItem.generalMoney.text = String.format(getResString(R.string.pay_item_text3), getCurrencySymbol() + ((sku.formatPrice).toDouble() / sku.periodCount()).roundPrice())
                }
            }

            // A zero original amount hides the struck-through price with INVISIBLE rather than
            // GONE, so the row keeps its space. The strike flag is ORed in, so other paint flags
            // are kept.
            if (sku.originalFen() != 0L) {
                binding.skuItem.originPrice.visibility = View.VISIBLE
                binding.skuItem.originPrice.paintFlags =
                    binding.skuItem.originPrice.paintFlags or (Paint.STRIKE_THRU_TEXT_FLAG)
                binding.skuItem.originPrice.text = getCurrencySymbol() + (sku.originalFen()).toPriceText()
            } else {
                binding.skuItem.originPrice.visibility = View.INVISIBLE
            }

            if (!TextUtils.isEmpty(sku.getDiscountText())) {
                binding.skuItem.discountText.visibility = View.VISIBLE
                binding.skuItem.discountText.text = sku.getDiscountText()
            } else {
                binding.skuItem.discountText.visibility = View.GONE
            }
        }

        // Only a null badge hides it; any other text is shown, including an empty string.
        val badgeText = sku.getSkuBadge()
        if (badgeText != null) {
            binding.skuItem.badge.visibility = View.VISIBLE
            binding.skuItem.badge.text = badgeText
        } else {
            binding.skuItem.badge.visibility = View.GONE
        }
    }

    /**
     * Called from the coroutine in onPayFinished, after the refresh completes.
     */
    private fun dismissDialog() {
        dismiss()
    }
}
