/*
 * Starts Clarity session recording for a sampled share of users once both a server config and a
 * user record have been supplied, in either order. setUser and setConfig each store only the first
 * non-null value in companion state shared by every instance, then call startClarityIfEligible,
 * which returns early until both exist. Sampling maps the user key to a bucket below 100 and
 * compares it with the configured percentage. refreshConfig fetches the config in the background
 * and feeds it to setConfig.
 */
package com.pridador.smartkeyboard.utils

import android.content.Context
import android.os.Build
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.pridador.smartkeyboard.application.ImeApplication
import com.pridador.smartkeyboard.entity.Config
import com.pridador.smartkeyboard.net.apiService
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.LogLevel
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Random
import kotlin.math.absoluteValue
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import pay.PayResult

class ClarityHelper {
    companion object {
        val instance = ClarityHelper()
        private var config: Config? = null
        private var user: PayResult? = null
    }


    fun setUser(payResult: PayResult?) {
        if (user != null) return
        user = payResult
        startClarityIfEligible()
    }

    fun setConfig(c: Config?) {
        c?.let {
            // Force-login rules are applied from every non-null config, even though only the first
            // config is stored below.
            ForceLoginManager.applyConfig(it)
        }
        if (config != null) return
        config = c
        startClarityIfEligible()
    }

    /**
     * 在满足采样条件下启动 Clarity：
     * - 使用 userId 作为采样 key；
     * - userId 为空时退回 deviceId；
     * - 命中采样即初始化（idempotent，避免重复 init）。
     */
    fun startClarityIfEligible() {
        val cfg = config ?: return
        val u = user ?: return

        // A null userId gives an empty key, and an empty userId falls back to deviceId; a null
        // deviceId also ends in an empty key, which is then sampled at random.
        val sampleKey = u.userId?.ifEmpty { u.deviceId } ?: ""
        // A missing sample rate counts as zero, so nobody is sampled.
        if (!isSampled(sampleKey, cfg.clarity_sample ?: 0)) return

        initializeClarity(ImeApplication.instance.getAppContext(), sampleKey)
    }

    private fun initializeClarity(context: Context, key: String) {
        // A live session id means Clarity has already started, so repeated calls do nothing.
        if (Clarity.getCurrentSessionId() != null) return
        val config = ClarityConfig(
            "YOUR_CLARITY_PROJECT_ID",
            key,
            LogLevel.None
        )
        Clarity.initialize(context, config)
    }

    fun refreshConfig() {
        Data.appScope().launch {
            flow {
                emit(apiService.getConfig())
            }.catch {
                // 请求失败时忽略
            }.collect {
                instance.setConfig(it.data.config)
            }
        }
    }

    /**
     * 基于字符串 key 的采样：
     * - key 为空时随机采样；
     * - 若能解析为长整型（如 userId），直接取模；
     * - 否则回退使用字符串 MD5 哈希的绝对值取模。
     */
    private fun isSampled(key: String, percent: Int): Boolean {
        if (percent <= 0) return false
        if (percent >= 100) return true

        if (key.isEmpty()) {
            return Random().nextInt(100) < percent
        }

        return try {
            val id = key.toLong()
            // Example: key "12345" with percent 30 gives bucket 45, which is not below 30, so this
            // user is skipped.
            id % 100 < percent
        } catch (e: Exception) {
            LogUtils.d(Log.getStackTraceString(e))
            val hash = hashToLong(key)
            hash % 100 < percent
        }
    }

    private fun hashToLong(input: String): Long {
        return try {
            val digest = MessageDigest.getInstance("MD5")
            val bytes = digest.digest(input.toByteArray(Charsets.UTF_8))
            // Signum 1 reads the digest as a positive number, and toLong keeps its low 64 bits.
            val bigInt = BigInteger(1, bytes)
            bigInt.toLong().absoluteValue
        } catch (e: NoSuchAlgorithmException) {
            LogUtils.d(Log.getStackTraceString(e))
            input.hashCode().toLong().absoluteValue
        }
    }

    fun isClaritySupported(): Boolean {
        // 判断是否有有效的 appId
        if ("YOUR_CLARITY_PROJECT_ID".isEmpty()) {
            return false
        }
        return isSdkVersionSupported()
    }

    fun isSdkVersionSupported(): Boolean {
        // Only API levels 29 to 35 inclusive count as supported.
        return Build.VERSION.SDK_INT >= 29 && Build.VERSION.SDK_INT <= 35
    }
}
