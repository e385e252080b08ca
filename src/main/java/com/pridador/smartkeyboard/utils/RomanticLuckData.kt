package com.pridador.smartkeyboard.utils

import com.blankj.utilcode.util.GsonUtils
import com.pridador.smartkeyboard.entity.RomanticLuckCache
import com.pridador.smartkeyboard.net.getApiService
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Today's love fortune ("romantic luck") for the user's sex and birthday, fetched from the backend
 * and kept in MMKV: the dashboard item drives the home card, the markdown items the detail page.
 */
object RomanticLuckData {
    private const val KEY_CACHE = "romantic_luck_cache"
    private const val KEY_DATE = "romantic_luck_date"

    /**
     * Null when nothing is stored or when the stored JSON can't be parsed.
     */
    fun getCache(): RomanticLuckCache? = runCatching {
        GsonUtils.fromJson(MMKvUtils.getString(KEY_CACHE), RomanticLuckCache::class.java)
    }.getOrNull()

    /** The cache was fetched today (a new day needs a new fortune). */
    fun isFresh(): Boolean = getCache() != null && MMKvUtils.getString(KEY_DATE) == today()

    /** Fetches the fortune for the stored sex and birthday; a failure keeps the old cache. */
    fun refresh(onDone: (() -> Unit)? = null) {
        Data.appScope().launch {
            runCatching {
                // A failed request or a missing report leaves both keys as they were.
                getApiService().getLoveFortune(MMKvUtils.getString("Sex", "MALE"), MMKvUtils.getString("BirthdayStr"))
            }.getOrNull()?.data?.report?.let { report ->
                val cache = RomanticLuckCache(
                    dashboard = report.firstOrNull { it.type == "dashboard" },
                    markdownList = report.filter { it.type == "markdown" }
                )
                MMKvUtils.putString(KEY_CACHE, GsonUtils.toJson(cache))
                // The date is written together with the cache, so isFresh holds only for the rest
                // of today.
                MMKvUtils.putString(KEY_DATE, today())
            }
            // onDone runs after a success and after a failure alike.
            onDone?.invoke()
        }
    }

    /**
     * Locale.US keeps the digits ASCII in every device locale, and the result is compared as text
     * with KEY_DATE.
     */
    private fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
}
