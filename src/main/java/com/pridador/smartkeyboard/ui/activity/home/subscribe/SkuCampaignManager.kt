/*
 * Keeps the discount SKU and its campaign config in memory. Both are filled only by refreshNow
 * from the first SKU on the third SKU page. A single timestamp persisted in MMKV drives the
 * timing: shouldShow compares it with the duration and interval, recordShowIfDue advances it, and
 * getCampaignEndMillis adds the duration to it for the activity's countdown. launchPay reports the
 * click, starts PaySdk and sends success and failure to the handlers below.
 */
package com.pridador.smartkeyboard.ui.activity.home.subscribe

import android.app.Activity
import com.blankj.utilcode.util.GsonUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.config.app.SkuPageConfig
import com.pridador.smartkeyboard.entity.SkuCampaignInfo
import com.pridador.smartkeyboard.manager.CommercialReportManager
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.ui.dialog.TipDialog
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.PridadorToaster
import com.pridador.smartkeyboard.utils.getCampaignJson
import com.tools.pay.PaySdk
import app.model.Sku
import java.util.Date

/**
 * 第三页折扣订阅的发现 + 缓存对象。
 *  1. 取 [SkuPageConfig.getThirdPage] 对应 SKU 列表里第一个 SKU 作为折扣 SKU
 *  2. 读取该 SKU 上的 [SkuCampaignInfo]
 */
object SkuCampaignManager {

    /**
     * The setter is private, and only refreshNow assigns this field. It stays null until the first
     * successful refresh.
     */
    var currentSku: Sku? = null
        private set

    var currentCampaign: SkuCampaignInfo? = null
        private set

    /** 折扣活动结束时间（最后一次命中时间 + duration 小时），用于 UI 倒计时 */
    fun getCampaignEndMillis(): Long? {
        val info = currentCampaign ?: return null
        val shownAt = getLastShownTime()
        // Example: with duration 24 and last shown at T, the end is T + 86,400,000 ms. With no
        // recorded time, T is 0.
        return shownAt + info.campaign_duration * 3600_000L
    }

    /**
     * The default of 0 means no show time has been recorded, so diff in shouldShow equals the
     * current epoch time.
     */
    private fun getLastShownTime(): Long = MMKvUtils.getLong("sku_campaign_show_time", 0L)

    /**
     * 是否应展示折扣弹窗。
     * 条件：命中 SKU + 配置合法，且仍在上次命中后的 duration 小时内，或距上次命中已超过 interval 小时。
     */
    fun shouldShow(): Boolean {
        if (currentSku == null) return false
        val info = currentCampaign ?: return false
        if (info.campaign_interval <= 0 || info.campaign_duration <= 0) return false
        val now = Date().time
        val lastShow = getLastShownTime()
        val diff = now - lastShow
        // Example with duration 24 and interval 72: a diff of 10 h gives true (still in the
        // window), 30 h gives false, 80 h gives true (a new cycle is due), and exactly 72 h gives
        // false.
        if (diff < info.campaign_duration * 3600_000L) return true
        // This uses the same strict > test as recordShowIfDue, so the two agree on when a new
        // cycle starts.
        return diff > info.campaign_interval * 3600_000L
    }

    /** 距上次命中已超过 interval 小时时，把当前时间记为新的命中时间。 */
    fun recordShowIfDue() {
        val info = currentCampaign ?: return
        val now = Date().time
        val lastShow = getLastShownTime()
        // Calling this inside an active window leaves the timestamp alone, so the countdown end
        // does not move.
        if (now - lastShow > info.campaign_interval * 3600_000L) {
            saveShowTime(now)
        }
    }

    fun saveShowTime(now: Long) {
        MMKvUtils.putLong("sku_campaign_show_time", now)
    }

    /**
     * 拉起折扣 SKU 支付。拉起前先打一次 [CommercialReportManager.reportPayClick]。
     *
     * @param paySuccess 支付成功后的业务收尾，由调用方决定是否关闭页面。
     */
    fun launchPay(activity: Activity, campaignSource: String, paySuccess: (() -> Unit)? = null) {
        // With no SKU loaded, this returns silently: nothing is reported and paySuccess never
        // runs.
        val sku = currentSku ?: return
        CommercialReportManager.reportPayClick(campaignSource, sku, true)
        PaySdk.startPay(
            activity,
            sku,
            paySuccess = { paySku -> onPaySuccess(campaignSource, paySuccess, paySku) },
            payFail = { paySku, code, msg -> onPayFailed(activity, paySku, code, msg) }
        )
    }

    /**
     * The toast and the report come before the caller's callback, which may finish the activity.
     */
    private fun onPaySuccess(campaignSource: String, paySuccess: (() -> Unit)?, paySku: Sku) {
        PridadorToaster.showToastResId(R.string.pay_sdk_pay_success)
        CommercialReportManager.reportPaySuccess(campaignSource, paySku, true)
        paySuccess?.invoke()
    }

    private fun onPayFailed(activity: Activity, paySku: Sku, code: Int, msg: String) {
        // Every failure code reports the same event and shows msg in a dialog bound to the given
        // activity.
        ReportManager.reportEvent("vip_purchaseCancel")
        TipDialog(activity).setContent(msg)
                .setConfirmButton(activity.getString(R.string.ok))
                .show()
    }

    /** 拉取 SKU 列表，取首个作为折扣 SKU 并解析其活动配置；拉取失败时保持现状。 */
    suspend fun refreshNow() {
        // If loading throws, both currentSku and currentCampaign keep their previous values.
        val list = try {
            Data.loadSkusByPage(SkuPageConfig.thirdPage)
        } catch (e: Exception) {
            return
        }
        try {
            val first = list.firstOrNull()
            // An empty list clears currentSku, and currentCampaign becomes null with it.
            currentSku = first
            val json = first?.let { getCampaignJson(it) }
            currentCampaign = json?.let {
                try {
                    // On malformed JSON currentCampaign becomes null while currentSku stays set,
                    // so shouldShow returns false.
                    GsonUtils.fromJson(it, SkuCampaignInfo::class.java)
                } catch (e: Exception) {
                    null
                }
            }
        } catch (e: Exception) {
        }
    }
}
