/*
 * Keeps two cached data sets in memory and in MMKvUtils storage: one flow object and one avatar
 * list per gender string. Readers go through getFlowData and getCachedAvatars, which read the
 * stored JSON once and then serve the in-memory copy. refreshFlow and refreshAvatars start network
 * requests on MainScope. They skip the request when stored data is under 30 minutes old, and they
 * retry with RETRY_DELAYS only when nothing usable is cached. The refreshing flags allow one
 * request per data set at a time, and awaitAvatars polls them to wait for a result.
 */
package com.pridador.smartkeyboard.utils

import com.blankj.utilcode.util.GsonUtils
import com.pridador.smartkeyboard.entity.KeyboardV3CustomSceneAvatarListData
import com.pridador.smartkeyboard.entity.KeyboardV3CustomSceneFlowData
import com.pridador.smartkeyboard.net.apiService
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

object CustomPersonaData {
    /**
     * Valid only once flowLoaded is true, since null also means nothing was stored.
     */
    private var flowData: KeyboardV3CustomSceneFlowData? = null
    private var flowLoaded = false
    /**
     * If a gender is in avatarLoaded with a null value, storage had no usable JSON, so storage is
     * not read again.
     */
    private val avatarCache = HashMap<String, KeyboardV3CustomSceneAvatarListData?>()
    private val avatarLoaded = HashSet<String>()
    private val scope = MainScope()

    @Volatile
    private var flowRefreshing = false
    /**
     * A gender is added before its coroutine starts and removed in its finally block; awaitAvatars
     * polls this set.
     */
    private val avatarRefreshing = HashSet<String>()

    // Cached data younger than this is not fetched again
    private const val REFRESH_INTERVAL = 30 * 60 * 1000L
    private const val FLOW_KEY = "custom_persona_flow_cache"
    private const val FLOW_TIME_KEY = "custom_persona_flow_refresh_time"
    private const val FLOW_LANGUAGE_KEY = "custom_persona_flow_language"
    private fun avatarCacheKey(gender: String) = "custom_persona_avatars_cache_$gender"
    private fun avatarRefreshTimeKey(gender: String) = "custom_persona_avatars_refresh_time_$gender"
    /**
     * Any locale whose language is not Chinese maps to "en"; refreshFlow compares the result with
     * the stored flow language.
     */
    private fun currentLanguage(): String {
        return if (Locale.getDefault().language.equals("zh", ignoreCase = true)) {
            "zh"
        } else {
            "en"
        }
    }

    /**
     * True only for a cached list with at least one item; an empty list counts as missing and so
     * gets the full retries in refreshAvatars.
     */
    fun hasAvatars(gender: String): Boolean {
        val data = getCachedAvatars(gender)
        return data != null && !data.items.isNullOrEmpty()
    }

    /**
     * Reads storage only on the first call; after clear() resets flowLoaded, the next call reads
     * the empty stored string and yields null.
     */
    fun getFlowData(): KeyboardV3CustomSceneFlowData? {
        if (!flowLoaded) {
            flowData = loadFlow()
            flowLoaded = true
        }
        return flowData
    }

    fun hasFlow(): Boolean {
        val data = getFlowData()
        return data != null && !data.pages.isNullOrEmpty()
    }

    fun isAvatarRefreshing(gender: String): Boolean {
        return avatarRefreshing.contains(gender)
    }

    /**
     * With no stored data and every request failing, the 100 ms polling lasts through all the
     * retry delays, at least six minutes, before null is returned.
     */
    suspend fun awaitAvatars(gender: String): KeyboardV3CustomSceneAvatarListData? {
        val cached = getCachedAvatars(gender)
        if (cached != null && !cached.items.isNullOrEmpty()) {
            return cached
        }
        refreshAvatars(gender)
        while (isAvatarRefreshing(gender)) {
            delay(100)
        }
        return getCachedAvatars(gender)
    }

    fun refreshFlow() {
        val currentLanguage = currentLanguage()
        val cachedLanguage = MMKvUtils.getString(FLOW_LANGUAGE_KEY, "")
        // A different stored language drops the flow and its time, so the checks below see no flow
        // and fetch with retries; an empty stored value is not treated as a change.
        if (cachedLanguage.isNotEmpty() && cachedLanguage != currentLanguage) {
            clear()
        }
        // Checked after the language step, so a language change still clears data while a fetch
        // runs.
        if (flowRefreshing) return
        val hasFlow = hasFlow()
        if (hasFlow) {
            val time = MMKvUtils.getLong(FLOW_TIME_KEY, 0L)
            val elapsed = System.currentTimeMillis() - time
            // Example: data saved 10 minutes ago gives 600,000 ms, inside 0..<1,800,000, so there
            // is no fetch; a negative elapsed time from a clock set back falls outside this range
            // and fetches.
            if (elapsed in 0L..<REFRESH_INTERVAL) return
        }
        // Existing data is refreshed once; missing data is retried with the delays
        val retryDelays = if (hasFlow) emptyList<Long>() else RETRY_DELAYS
        // One first try plus one per delay: four attempts when no flow exists, one when refreshing
        // existing data.
        val maxRetryCount = retryDelays.size + 1
        // Set before launch so a second call made before the coroutine runs returns at the
        // flowRefreshing check.
        flowRefreshing = true
        scope.launch {
            try {
                var success = false
                // repeat cannot break, so after a success the remaining iterations return at once.
                repeat(maxRetryCount) { attempt ->
                    if (success) return@repeat
                    try {
                        val res = apiService().getCustomSceneFlow()
                        val data = res.data ?: throw RuntimeException("Request failed response.data is null")
                        flowData = data
                        flowLoaded = true
                        saveFlow(data)
                        // The server's language is stored when present, otherwise the local one;
                        // later calls compare against this value.
                        MMKvUtils.putString(FLOW_LANGUAGE_KEY, data.language ?: currentLanguage)
                        MMKvUtils.putLong(FLOW_TIME_KEY, System.currentTimeMillis())
                        success = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Delays follow failed attempts 1 to 3 as 0, 60 and 300 seconds; the last
                        // failure ends the loop with no delay and leaves the old data in place.
                        if (attempt + 1 < maxRetryCount) {
                            delay(retryDelays[attempt])
                        }
                    }
                }
            } finally {
                // Reset in finally, so a failed or cancelled coroutine still allows later
                // refreshes.
                flowRefreshing = false
            }
        }
    }

    /**
     * Same schedule as refreshFlow but keyed by gender and with no language check, so different
     * genders can refresh at the same time.
     */
    fun refreshAvatars(gender: String) {
        if (avatarRefreshing.contains(gender)) return
        val hasAvatars = hasAvatars(gender)
        if (hasAvatars) {
            val time = MMKvUtils.getLong(avatarRefreshTimeKey(gender), 0L)
            val elapsed = System.currentTimeMillis() - time
            if (elapsed in 0L..<REFRESH_INTERVAL) return
        }
        val retryDelays = if (hasAvatars) emptyList<Long>() else RETRY_DELAYS
        val maxRetryCount = retryDelays.size + 1
        avatarRefreshing.add(gender)
        scope.launch {
            try {
                var success = false
                repeat(maxRetryCount) { attempt ->
                    if (success) return@repeat
                    try {
                        val res = apiService().getCustomSceneAvatars(gender)
                        val data = res.data ?: throw RuntimeException("Request failed response.data is null")
                        avatarCache[gender] = data
                        // Marking the gender loaded stops getCachedAvatars from reloading storage
                        // over this value.
                        avatarLoaded.add(gender)
                        saveAvatars(gender, data)
                        MMKvUtils.putLong(avatarRefreshTimeKey(gender), System.currentTimeMillis())
                        success = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (attempt + 1 < maxRetryCount) {
                            delay(retryDelays[attempt])
                        }
                    }
                }
            } finally {
                avatarRefreshing.remove(gender)
            }
        }
    }

    /**
     * Clears only the flow, in memory and storage; avatar caches are untouched.
     */
    fun clear() {
        flowData = null
        flowLoaded = false
        saveFlow(null)
        MMKvUtils.putLong(FLOW_TIME_KEY, 0L)
    }

    /**
     * The first call per gender reads storage and marks the gender loaded even when the result is
     * null.
     */
    fun getCachedAvatars(gender: String): KeyboardV3CustomSceneAvatarListData? {
        if (!avatarLoaded.contains(gender)) {
            avatarCache[gender] = loadAvatars(gender)
            avatarLoaded.add(gender)
        }
        return avatarCache[gender]
    }

    private fun loadFlow(): KeyboardV3CustomSceneFlowData? {
        val json = MMKvUtils.getString(FLOW_KEY, "")
        // An empty string means no data, since saveFlow writes "" for null.
        if (json.isEmpty()) return null
        // Malformed JSON yields null, the same as nothing stored.
        return try {
            GsonUtils.fromJson(json, KeyboardV3CustomSceneFlowData::class.java)
        } catch (e: Exception) {
            null
        }
    }

    private fun loadAvatars(gender: String): KeyboardV3CustomSceneAvatarListData? {
        val json = MMKvUtils.getString(avatarCacheKey(gender), "")
        if (json.isEmpty()) return null
        return try {
            GsonUtils.fromJson(json, KeyboardV3CustomSceneAvatarListData::class.java)
        } catch (e: Exception) {
            null
        }
    }

    private fun saveFlow(data: KeyboardV3CustomSceneFlowData?) {
        MMKvUtils.putString(FLOW_KEY, if (data == null) "" else GsonUtils.toJson(data))
    }

    private fun saveAvatars(gender: String, data: KeyboardV3CustomSceneAvatarListData?) {
        MMKvUtils.putString(avatarCacheKey(gender), if (data == null) "" else GsonUtils.toJson(data))
    }

    /**
     * The leading 0 makes the second attempt follow the first failure at once.
     */
    private val RETRY_DELAYS = listOf(0L, 60_000L, 300_000L)
}
