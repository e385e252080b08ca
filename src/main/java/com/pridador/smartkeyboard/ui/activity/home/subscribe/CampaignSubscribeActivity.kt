/*
 * Shows a discount subscription screen. On creation it reports a show event, loads a background
 * chosen by locale and fills in the savings label. initData then reads the campaign end time from
 * SkuCampaignManager and starts a countdown on the main-thread handler that ticks once a second
 * and closes the screen when time runs out. The pay button sets isPaying and hands off to
 * SkuCampaignManager.launchPay, whose success callback finishes the screen. The back key, the
 * close button, expiry and the VIP check in onResume all leave through the overridden finish,
 * which reports a close event at most once.
 */
package com.pridador.smartkeyboard.ui.activity.home.subscribe

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.bumptech.glide.Glide
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ActivityCampaignSubscribeBinding
import com.pridador.smartkeyboard.manager.CommercialReportManager
import com.pridador.smartkeyboard.ui.viewmodel.CampaignSubscribeViewModel
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.getSkuSaveLabel
import com.tools.base.BaseActivity
import com.tools.base.ext.setRoundCorner
import app.model.Sku
import java.util.Locale

/**
 * 折扣订阅页：显示活动倒计时，倒计时结束时自动关闭；
 * 点击立即支付拉起 SKU 支付，支付成功后关闭页面。
 */
class CampaignSubscribeActivity : BaseActivity<ActivityCampaignSubscribeBinding, CampaignSubscribeViewModel>() {

    companion object

    /** 是否已在本页触发支付流程：触发后 finish 不再上报关闭事件 */
    private var isPaying = false
    /**
     * Guards against a second close report when several exits fire, such as countdown expiry
     * racing the close button or the VIP check.
     */
    private var isCloseReported = false
    /** 活动结束时间，进入页面时读取一次 */
    private var campaignEndMillis: Long? = null
    /**
     * Bound to the main looper so the ticker runs on the UI thread and may touch binding views.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Captured when the activity is constructed and passed to reportClose together with the
     * source.
     */
    private val openedAt: Long = System.currentTimeMillis()

    override fun getLayoutId(): Int = R.layout.activity_campaign_subscribe

    override fun initView(savedInstanceState: Bundle?) {
        CommercialReportManager.reportShow(CommercialReportManager.getSource())
        // Back presses are routed to the overridden finish so that they take part in close
        // reporting.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = finish()
            }
        )
        binding.ivContentBg.setRoundCorner(28f)
        loadBackground()
        bindSaveLabel()
        binding.btnPay.setOnClickListener {
            isPaying = true
            // isPaying stays true even if payment fails, so closing the screen afterwards reports
            // no close event.
            SkuCampaignManager.launchPay(this, CommercialReportManager.getSource()) {
                finish()
            }
        }
        binding.btnClose.setOnClickListener { finish() }
    }

    override fun initData() {
        // Read once per entry, so a campaign refresh during the session does not move the end. If
        // it is null, the ticker returns at once and the countdown text never updates.
        campaignEndMillis = SkuCampaignManager.getCampaignEndMillis()
        // Posted rather than run inline. From then on, each tick reschedules itself.
        handler.post(countdownTicker)
    }

    override fun getStatusBarColor(): Int? = null

    override fun isTransparentStatusBar(): Boolean = true

    override fun onResume() {
        super.onResume()
        // Closes the screen when the user already has VIP, for example on returning from the
        // payment flow.
        if (Data.isVip()) finish()
    }


    override fun finish() {
        super.finish()
        // super.finish runs first, so the screen closes whether or not a report follows. Rotation
        // also skips the report.
        if (isPaying || isChangingConfigurations || isCloseReported) return
        isCloseReported = true
        CommercialReportManager.reportClose(CommercialReportManager.getSource(), openedAt)
    }

    override fun initObserver() {

    }


    override fun onDestroy() {
        handler.removeCallbacks(countdownTicker)
        super.onDestroy()
    }

    private val countdownTicker = object : Runnable {
        override fun run() {
            // Stops the self-rescheduling chain once the screen is closing.
            if (isFinishing || isDestroyed) return
            val end = campaignEndMillis ?: return
            val remainMillis = end - System.currentTimeMillis()
            // Example: end 10:00:00.000 and now 10:00:00.500 give −500 ms, so the display shows
            // 00:00:00 and the screen finishes.
            if (remainMillis <= 0) {
                binding.tvCountdown.text = formatCountdown(0L)
                finish()
                return
            }
            binding.tvCountdown.text = formatCountdown(remainMillis)

            // Each tick recomputes the time from the clock, so delays in the handler do not build
            // up into a wrong display.
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * Integer division truncates. For example, 3,725,400 ms is 3725 s, shown as 01:02:05, and
     * 1,999 ms is shown as 00:00:01. Hours are not capped, so 100 hours shows as 100:00:00.
     * Locale.US keeps the digits ASCII.
     */
    private fun formatCountdown(remainMillis: Long): String {
        val totalSeconds = remainMillis / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
    }

    private fun loadBackground() {
        val info = SkuCampaignManager.currentCampaign
        // Chinese locales use only campaign_dialog_bg. Other locales prefer campaign_dialog_bg_en
        // and fall back to campaign_dialog_bg when it is blank.
        val isZh = Locale.getDefault().language == "zh"
        val url = when {
            isZh -> info?.campaign_dialog_bg?.takeIf { it.isNotBlank() }
            else -> info?.campaign_dialog_bg_en?.takeIf { it.isNotBlank() }
                ?: info?.campaign_dialog_bg?.takeIf { it.isNotBlank() }
        }
        // The same flat colour serves as the Glide placeholder, as the error image and as the
        // image when there is no URL.
        val placeholderColor = Color.parseColor("#ECEFF8")
        val placeholder = ColorDrawable(placeholderColor)
        if (!url.isNullOrBlank()) {
            Glide.with(binding.ivContentBg)
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .into(binding.ivContentBg)
        } else {
            binding.ivContentBg.setImageDrawable(placeholder)
        }
    }

    private fun bindSaveLabel() {
        // A null current SKU yields a null tag, which hides the label.
        val tag = SkuCampaignManager.currentSku?.let { getSaveLabel(it) }
        if (TextUtils.isEmpty(tag)) {
            binding.tvSaveLabel.visibility = View.GONE
        } else {
            binding.tvSaveLabel.visibility = View.VISIBLE
            binding.tvSaveLabel.text = tag
        }
    }

    private fun getSaveLabel(sku: Sku): String? = getSkuSaveLabel(sku)

}
