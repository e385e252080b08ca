/*
 * Holds the relationship options for text polishing, keyed by a language code that is "zh" for
 * Chinese locales and "en" otherwise. refresh runs on the main scope and skips the request when a
 * cache exists and was refreshed under 30 minutes ago. On success it writes both memory and MMKV.
 * getData uses the memory copy only when it matches the current language, otherwise reloads from
 * MMKV, and falls back to a "general" default. The selected code is stored under a key shared by
 * all languages.
 */
package com.pridador.smartkeyboard.utils

import com.blankj.utilcode.util.GsonUtils
import com.pridador.smartkeyboard.entity.KeyboardV3PolishRelationshipItem
import com.pridador.smartkeyboard.entity.KeyboardV3PolishRelationshipListData
import com.pridador.smartkeyboard.net.getApiService
import java.util.Locale
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 润色关系数据 — 带 MMKV 缓存，按语言缓存。
 * 已有缓存且距上次刷新不足 30 分钟时不再请求接口。
 */
object PolishRelationshipData {

    private var cachedData: KeyboardV3PolishRelationshipListData? = null
    private var cachedLanguage: String? = null
    private val scope = MainScope()

    fun refresh() {
        // 缓存键按语言区分
        scope.launch {
            val lang = getLanguageCode()
            val dataCacheKey = "polish_relationship_data_$lang"
        val refreshTimeKey = "polish_relationship_last_refresh_$lang"
        // Without stored data the time check is skipped, so the first run always requests.
        val hasCache = MMKvUtils.getString(dataCacheKey, "").isNotEmpty()
        if (hasCache) {
            val lastRefresh = MMKvUtils.getLong(refreshTimeKey, 0L)
            // 30 minutes is 1,800,000 ms. Example: saved 20 minutes ago means skip, 31 minutes ago
            // means request.
            if (System.currentTimeMillis() - lastRefresh < 30 * 60 * 1000) return@launch
        }
            try {
                val resp = getApiService().getPolishRelationship().data
                // A null data body changes neither cache nor refresh time, so the next call
                // retries.
                if (resp != null) {
                    cachedData = resp
                    cachedLanguage = lang
                    MMKvUtils.putString(dataCacheKey, GsonUtils.toJson(resp))
                    MMKvUtils.putLong(refreshTimeKey, System.currentTimeMillis())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A null default_code in the data falls back to "general".
     */
    val defaultCode: String get() = getData().default_code ?: "general"

    val items2: List<KeyboardV3PolishRelationshipItem> get() = getData().items ?: emptyList()

    /** 用户上次选择的关系代码 */
    val selectedCode: String get() = MMKvUtils.getString("polish_relationship_selected_code", "")

    /** 用户选择后持久化 */
    fun saveSelectedCode(code: String) {
        // Empty codes are ignored, so the previous choice survives.
        if (code.isNotEmpty()) {
            MMKvUtils.putString("polish_relationship_selected_code", code)
        }
    }

    fun getData(): KeyboardV3PolishRelationshipListData {
        val lang = getLanguageCode()
        // After a locale switch, for example zh to en, the language no longer matches and the en
        // key is read.
        if (cachedData != null && cachedLanguage == lang) return cachedData!!
        val json = MMKvUtils.getString("polish_relationship_data_$lang", "")
        cachedData = if (json.isNotEmpty()) {
            try { GsonUtils.fromJson(json, KeyboardV3PolishRelationshipListData::class.java) } catch (e: Exception) { null }
        } else {
            null
        }
        // The language is recorded even when nothing was found. cachedData stays null, so later
        // calls read MMKV again until data exists.
        cachedLanguage = lang
        // The fallback object is not kept in cachedData.
        return cachedData ?: KeyboardV3PolishRelationshipListData(null, "general", emptyList())
    }

    private fun getLanguageCode(): String {
        val l = Locale.getDefault().language
        // Example: "ja" maps to "en".
        return if (l == "zh") "zh" else "en"
    }
}
