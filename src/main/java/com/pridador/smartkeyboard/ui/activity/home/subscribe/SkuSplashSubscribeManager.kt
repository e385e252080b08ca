/*
 * Parses two optional JSON configs carried by a SKU, one for the splash subscribe background and
 * one for its countdown. Each parser returns null when the config is missing, malformed or lacks
 * its required fields. The first time the countdown starts is persisted in MMKV, so the remaining
 * time keeps running across launches instead of resetting. getCountdownState combines
 * getCountdownInfo, countdownFirstShownKey and remainingSeconds. A separate MMKV flag records
 * whether the first discount dialog has been shown.
 */
package com.pridador.smartkeyboard.ui.activity.home.subscribe

import com.blankj.utilcode.util.GsonUtils
import com.pridador.smartkeyboard.entity.SkuSplashSubscribeCountdownInfo
import com.pridador.smartkeyboard.entity.SkuSplashSubscribeInfo
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.getSplashCountdownJson
import com.pridador.smartkeyboard.utils.getSplashSubscribeJson
import app.model.Sku

/** 从 SKU 读取开屏订阅页的附加配置，并计算倒计时状态。 */
object SkuSplashSubscribeManager {

    /**
     * 剩余秒数：向上取整，使刚开始倒计时时仍为 [durationSeconds]。
     *
     * @param firstShownMillis 首次开始倒计时的时刻（毫秒），后续每次进入只用于算剩余时间，不会重置
     * @param durationSeconds 展示时长（秒）
     * @param nowMillis 当前时刻（毫秒）
     */
    fun remainingSeconds(firstShownMillis: Long, durationSeconds: Long, nowMillis: Long): Long {
        // A clock that reads earlier than the first shown time counts as zero elapsed, not as
        // extra time.
        val elapsedMs = (nowMillis - firstShownMillis).coerceAtLeast(0L)
        val endMs = durationSeconds * 1000L
        val remainMs = endMs - elapsedMs
        if (remainMs <= 0L) return 0L
        // Rounds up. Example: with 10 s and 1 ms elapsed, 9,999 ms remain, giving 10. With 9,001
        // ms elapsed, 999 ms remain, giving 1.
        return (remainMs + 999L) / 1000L
    }

    fun firstDiscountDialogShownKey(info: SkuSplashSubscribeInfo): String {
        // A blank or whitespace key falls back to one shared default, so all SKUs share the flag
        // unless the config names a key.
        return info.first_discount_dialog_shown_key?.trim()?.takeIf { it.isNotEmpty() }
                ?: "splash_subscribe_first_discount_dialog_shown"
    }

    fun isFirstDiscountDialogShown(info: SkuSplashSubscribeInfo): Boolean {
        return MMKvUtils.getBoolean(firstDiscountDialogShownKey(info))
    }

    fun markFirstDiscountDialogShown(info: SkuSplashSubscribeInfo) {
        MMKvUtils.putBoolean(firstDiscountDialogShownKey(info), true)
    }

    fun getSplashInfo(sku: Sku): SkuSplashSubscribeInfo? {
        val json = getSplashSubscribeJson(sku) ?: return null
        return try {
            val info = GsonUtils.fromJson(json, SkuSplashSubscribeInfo::class.java)
            // A config without a background colour or a background image counts as absent.
            if (info == null || !hasBackground(info)) return null
            info
        } catch (e: Exception) {
            null
        }
    }

    fun countdownFirstShownKey(sku: Sku, info: SkuSplashSubscribeCountdownInfo): String {
        // The default key includes skuId, so each SKU's countdown starts and runs separately.
        return info.countdown_first_shown_key?.trim()?.takeIf { it.isNotEmpty() }
                ?: "splash_subscribe_countdown_first_shown_${sku.skuId}"
    }

    fun getCountdownInfo(sku: Sku): SkuSplashSubscribeCountdownInfo? {
        val json = getSplashCountdownJson(sku) ?: return null
        return try {
            val info = GsonUtils.fromJson(json, SkuSplashSubscribeCountdownInfo::class.java)
            // hasCountdown accepts either a text or a duration. getCountdownState is stricter and
            // needs enabled, a positive duration and non-blank text.
            if (info == null || !hasCountdown(info)) null else info
        } catch (e: Exception) {
            null
        }
    }

    fun getCountdownState(sku: Sku, nowMillis: Long = System.currentTimeMillis()): SplashSubscribeCountdownState? {
        val info = getCountdownInfo(sku) ?: return null
        if (!info.countdown_enabled) return null
        val duration = info.countdown_duration_seconds
        val text = info.countdown_text?.trim().orEmpty()
        if (duration <= 0L || text.isEmpty()) return null

        val key = countdownFirstShownKey(sku, info)
        // The value −1 marks that no start was stored. The start is written only once every check
        // above has passed.
        var first = MMKvUtils.getLong(key, -1L)
        if (first < 0L) {
            MMKvUtils.putLong(key, nowMillis)
            first = nowMillis
        }
        val remaining = remainingSeconds(first, duration, nowMillis)
        // The stored start is never reset, so an expired countdown keeps returning null on every
        // later call.
        return if (remaining <= 0L) null else SplashSubscribeCountdownState(text, remaining)
    }

    fun hasCountdown(info: SkuSplashSubscribeCountdownInfo): Boolean {
        return !info.countdown_text.isNullOrBlank() || info.countdown_duration_seconds > 0L
    }

    fun hasBackground(info: SkuSplashSubscribeInfo): Boolean {
        return !info.splash_subscribe_bg_color.isNullOrBlank()
                || !info.splash_subscribe_bg.isNullOrBlank()
    }

    data class SplashSubscribeCountdownState(
        val text: String,
        val remainingSeconds: Long,
    )
}
