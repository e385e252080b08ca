/*
 * Caches one nullable status flag fetched through Request.instance under a coroutine timeout, and
 * reuses it unless a refresh is forced. It also converts numeric or ISO-style timestamp strings to
 * epoch milliseconds.
 */
package com.tools.pay.utils

import com.tools.pay.net.Request
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * 支付状态工具
 */
object PayTool {
    private val TIMEZONE_OFFSET: Regex = Regex("([+-]\\d{2}):(\\d{2})$")
    /**
     * Null means either nothing has been fetched yet or the last fetch returned null, so
     * refresh(false, …) fetches again in both cases.
     */
    private var cachedResult: Boolean? = null

    /**
     * 刷新控制状态
     */
    suspend fun refresh(forceRefresh: Boolean, timeoutMillis: Long): Boolean? {
        if (forceRefresh || cachedResult == null) {
            // If the timeout expires, withTimeout throws and the previous cached value is kept.
            cachedResult = withTimeout(timeoutMillis) {
                fetchStatus()
            }
        }
        return cachedResult
    }

    /**
     * 获取缓存状态
     */
    fun getCachedResult(): Boolean? = cachedResult

    /**
     * 请求支付状态
     */
    suspend fun fetchStatus(): Boolean? {
        return Request.instance.requestStatus()?.result()
    }

    /**
     * 转换 ISO 格式时间为时间戳
     * @param timestamp 支持数字时间戳 或者 ISO 格式时间
     * @return 失败返回 null
     */
    fun parseTimestamp(timestamp: String?): Long? {
        val value = timestamp?.trim().orEmpty()
        if (value.isEmpty()) return null

        // A plain number such as "1700000000000" is returned unchanged, without date parsing.
        value.toLongOrNull()?.let { return it }

        // Any parse failure, such as input with no milliseconds, yields null.
        return runCatching {
            // "+08:00" -> "+0800"，以便 Z 格式解析
            val normalized = TIMEZONE_OFFSET.replace(value, "\$1\$2")
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).apply {
                isLenient = false
            }.parse(normalized)?.time
        }.getOrNull()
    }

    /**
     * 在给定作用域中刷新控制状态，完成后回调
     */
    fun refresh(scope: CoroutineScope, timeoutMillis: Long, callback: ((Boolean?) -> Unit)?) {
        scope.launch {
            // Unlike the suspend overload, this one always fetches and ignores the cached value.
            cachedResult = withTimeout(timeoutMillis) { fetchStatus() }
            callback?.invoke(getCachedResult())
        }
    }
}
