package com.pridador.smartkeyboard.utils

import com.blankj.utilcode.util.GsonUtils
import com.pridador.smartkeyboard.entity.KeyboardV3SayHiItem
import com.pridador.smartkeyboard.entity.KeyboardV3SayHiListData
import com.pridador.smartkeyboard.net.getApiService
import java.util.Locale
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The say-hi openers (v3/keyboard/sayhi/corpus), kept in MMKV per language, as PolishRelationshipData
 * keeps the relationships: a refresh within 30 minutes of the last one is skipped.
 */
object SayHiCorpusData {

    private val scope = MainScope()

    /**
     * Every language except Chinese shares the English cache.
     */
    private fun language() = if (Locale.getDefault().language == "zh") "zh" else "en"

    fun refresh() {
        scope.launch {
            val lang = language()
            val refreshTimeKey = "sayhi_corpus_last_refresh_$lang"
            val hasCache = MMKvUtils.getString("sayhi_corpus_data_$lang", "").isNotEmpty()
            // 30 * 60 * 1000 ms is 30 minutes. Without a cached corpus the fetch always runs,
            // whatever the timestamp says.
            if (hasCache && System.currentTimeMillis() - MMKvUtils.getLong(refreshTimeKey, 0L) < 30 * 60 * 1000) return@launch
            try {
                val resp = getApiService().getSayHiList().data
                if (resp != null) {
                    MMKvUtils.putString("sayhi_corpus_data_$lang", GsonUtils.toJson(resp))
                    // The timestamp is set only after a non-null response, so a failed fetch is
                    // tried again on the next call.
                    MMKvUtils.putLong(refreshTimeKey, System.currentTimeMillis())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** The openers by rank. */
    fun getItems(): List<KeyboardV3SayHiItem> {
        val json = MMKvUtils.getString("sayhi_corpus_data_${language()}", "")
        val data = if (json.isEmpty()) null else try {
            GsonUtils.fromJson(json, KeyboardV3SayHiListData::class.java)
        } catch (e: Exception) {
            null
        }
        // Items without a rank go last.
        return data?.items.orEmpty().sortedBy { it.rank ?: Int.MAX_VALUE }
    }
}
