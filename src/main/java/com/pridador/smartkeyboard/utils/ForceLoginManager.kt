/*
 * Caches a server-side force-login switch for one platform key in MMKV and decides from it whether
 * to block the user. refreshIfNeeded fetches the config in the app scope, one request at a time.
 * It skips the fetch when privacy is not accepted, when the last success is under 3 hours old, or
 * when the last attempt is under 15 minutes old. applyConfig stores the flag and the success time.
 * isPaySdkLoggedIn then combines the stored flag with the PaySdk login state.
 */
package com.pridador.smartkeyboard.utils

import com.blankj.utilcode.util.LogUtils
import com.pridador.smartkeyboard.entity.Config
import com.pridador.smartkeyboard.entity.ConfigBean
import com.pridador.smartkeyboard.net.getApiService
import com.tools.pay.PaySdk
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

/**
 * 强制登录。
 * - 配置关闭 → 放行
 * - 配置开启 + 已登录 → 放行
 * - 配置开启 + 未登录 → 拦截
 */
object ForceLoginManager {

    private val refreshing = AtomicBoolean(false)

    fun getPlatformKey(): String {
        return "qq_2110"
    }

    fun getEnabledKey(): String = "force_login_enabled_" + getPlatformKey()

    fun getLastAttemptKey(): String = "force_login_last_attempt_" + getPlatformKey()

    fun getLastSuccessKey(): String = "force_login_last_success_" + getPlatformKey()

    fun isEnabled(): Boolean {
        return MMKvUtils.getBoolean(getEnabledKey(), false)
    }

    /**
     * 是否需要拦截：配置开启且 PaySdk 未登录（或查询失败）时返回 true，否则返回 false。
     */
    fun isPaySdkLoggedIn(): Boolean {
        // With the switch off, PaySdk is not queried at all.
        if (!isEnabled()) return false
        return try {
            !PaySdk.isLoggedIn()
        } catch (e: Throwable) {
            true
        }
    }

    fun refreshIfNeeded() {
        if (!MMKvUtils.getBoolean("PrivacyAccepted")) return
        val now = System.currentTimeMillis()
        if (isWithinInterval(now, MMKvUtils.getLong(getLastSuccessKey(), 0L), 3 * 60 * 60 * 1000L)) return
        if (isWithinInterval(now, MMKvUtils.getLong(getLastAttemptKey(), 0L), 15 * 60 * 1000L)) return
        // Only one refresh runs at a time. The flag is reset in finally, so a failed request does
        // not block later refreshes.
        if (!refreshing.compareAndSet(false, true)) return
        // The attempt time is written before the request, so failures also hold off retries for 15
        // minutes.
        MMKvUtils.putLong(getLastAttemptKey(), now)
        Data.appScope().launch {
            try {
                val resp = getApiService().getForceLoginConfig()
                if (resp.errorCode == 0) {
                    // Only errorCode 0 updates the flag and success time. Other codes keep the old
                    // flag.
                    applyConfig((resp.data as ConfigBean).config)
                }
            } catch (e: Exception) {
                LogUtils.d("刷新强制登录配置失败", e)
            } finally {
                refreshing.set(false)
            }
        }
    }

    fun isWithinInterval(now: Long, timestamp: Long, intervalMs: Long): Boolean {
        val delta = now - timestamp
        // Example: now 1000, timestamp 400, interval 500 gives delta 600, so false. A future
        // timestamp gives a negative delta and also false. A never-stored 0 gives a huge delta, so
        // no skip.
        return delta in 0 until intervalMs
    }

    fun applyConfig(config: Config) {
        // A missing force_login map, "qq" entry or "2110" entry turns force login off.
        val enabled = config.force_login?.get("qq")?.get("2110") ?: false
        MMKvUtils.putBoolean(getEnabledKey(), enabled)
        MMKvUtils.putLong(getLastSuccessKey(), System.currentTimeMillis())
    }
}
