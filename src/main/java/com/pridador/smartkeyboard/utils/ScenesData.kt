package com.pridador.smartkeyboard.utils

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.pridador.smartkeyboard.entity.KeyboardV3SceneListData
import com.pridador.smartkeyboard.entity.KeyboardV3SceneListItem
import com.pridador.smartkeyboard.net.getApiService
import java.util.Locale
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * The scenes (personas and styles) of the keyboard's AI panels: the server's list (v3/keyboard/scenes),
 * kept in MMKV per language; the scenes the user keeps (saved), and the ones used lately (active).
 * The persona market and keyboard manage screens read the list per type ("reply", "polish") in the
 * user's order (set up first), and the user's reply (saved) and polish (favorite) personas.
 */
object ScenesData {

    private const val KEY_SAVED = "scenes_saved_ids"
    private const val KEY_USED = "scenes_used_ids"
    private const val KEY_FAVORITE = "scenes_favorite_ids"
    private const val KEY_ORDER = "scenes_order_ids"
    /**
     * recordUsedScene keeps at most this many ids.
     */
    private const val MAX_USED = 10
    private val scope = MainScope()

    enum class RefreshState { REFRESHING, SUCCESS, FAILED }

    data class RefreshEvent(val key: String, val state: RefreshState)

    /**
     * With the extra buffer, emit doesn't wait while fewer than 8 events are unread. With no
     * collector, events are dropped.
     */
    private val events = MutableSharedFlow<RefreshEvent>(extraBufferCapacity = 8)

    /** A load of the list for a key (the sex) starting and ending. */
    val refreshEvents: SharedFlow<RefreshEvent> = events

    /** The list is filtered per sex, so the key changes when the user's sex does. */
    val currentSceneKey: String
        get() = MMKvUtils.getString("Sex", "MALE")

    /** The list for the user's sex, in the order the set-up saved (new scenes last). */
    val currentScenes: List<KeyboardV3SceneListItem>
        get() {
            val order = readIds(KEY_ORDER).orEmpty()
            // Ids missing from the saved order sort after the ordered ones, and sortedBy is
            // stable. For example, order [b, a] and list a, b, c give b, a, c.
            return getSceneData().sortedBy { order.indexOf(it.id).let { i -> if (i < 0) Int.MAX_VALUE else i } }
        }

    val scenes: List<KeyboardV3SceneListItem>
        get() = currentScenes

    fun saveScenes(list: List<KeyboardV3SceneListItem>) = writeIds(KEY_ORDER, list)

    fun replyScenes() = currentScenes.filter { it.scene_type == "reply" }

    fun polishScenes() = currentScenes.filter { it.scene_type == "polish" }

    /** The user's reply personas: the saved ones, or the list's defaults. */
    fun replySceneSelection() = readIds(KEY_SAVED)?.let { byIds(it) } ?: defaults(replyScenes())

    /**
     * Defaults are used only when nothing was ever saved. A saved empty list stays empty.
     */
    fun polishSceneSelection() = readIds(KEY_FAVORITE)?.let { byIds(it) } ?: defaults(polishScenes())

    fun saveFavoriteScenes(list: List<KeyboardV3SceneListItem>) = writeIds(KEY_FAVORITE, list)

    private fun defaults(list: List<KeyboardV3SceneListItem>) =
        list.filter { it.is_default == true }.sortedBy { it.default_rank ?: Int.MAX_VALUE }

    private fun writeIds(key: String, list: List<KeyboardV3SceneListItem>) {
        // Scenes without an id are dropped.
        MMKvUtils.putString(key, GsonUtils.toJson(list.mapNotNull { it.id }))
    }

    fun reload() = refresh()

    /**
     * The list is cached per language, so each language keeps its own copy.
     */
    private fun dataKey() = "scene_list_data_" + if (Locale.getDefault().language == "zh") "zh" else "en"

    /** Loads the list from the server; a failure keeps what is stored. */
    fun refresh() {
        // The key is read before launching, so every event names the sex at the time of the call.
        val key = currentSceneKey
        scope.launch {
            events.emit(RefreshEvent(key, RefreshState.REFRESHING))
            try {
                val data = getApiService().getSceneList().data
                // A null body keeps the stored list and reports FAILED.
                if (data != null) MMKvUtils.putString(dataKey(), GsonUtils.toJson(data))
                events.emit(RefreshEvent(key, if (data != null) RefreshState.SUCCESS else RefreshState.FAILED))
            } catch (e: Exception) {
                e.printStackTrace()
                events.emit(RefreshEvent(key, RefreshState.FAILED))
            }
        }
    }

    /** Every scene for the user's sex ("Sex"), in the server's order. */
    fun getSceneData(): List<KeyboardV3SceneListItem> {
        val json = MMKvUtils.getString(dataKey(), "")
        val data = if (json.isEmpty()) null else try {
            GsonUtils.fromJson(json, KeyboardV3SceneListData::class.java)
        } catch (e: Exception) {
            null
        }
        val sex = MMKvUtils.getString("Sex", "MALE")
        // Scenes with no gender, or with "ALL", show for both sexes.
        return data?.items.orEmpty().filter { it.gender.isNullOrEmpty() || it.gender == "ALL" || it.gender == sex }
    }

    /** The scenes chosen in the rewrite panel's input row: all of them. */
    fun getInputScenes(): List<KeyboardV3SceneListItem> = getSceneData()

    /** The scenes the user keeps; until a choice is saved, the server's default ones by rank. */
    fun getSavedScenes(): List<KeyboardV3SceneListItem> {
        val ids = readIds(KEY_SAVED) ?: return getSceneData().filter { it.is_default == true }.sortedBy { it.default_rank ?: Int.MAX_VALUE }
        return byIds(ids)
    }

    fun saveSelectedScenes(scenes: List<KeyboardV3SceneListItem>) = writeIds(KEY_SAVED, scenes)

    /** The scenes used lately, the last used first. */
    fun getActiveScenes(): List<KeyboardV3SceneListItem> = byIds(readIds(KEY_USED).orEmpty())

    fun recordUsedScene(scene: KeyboardV3SceneListItem) {
        val id = scene.id ?: return
        // Moves the id to the front and drops its older entry: [b, a], after using a, becomes [a,
        // b].
        val ids = listOf(id) + readIds(KEY_USED).orEmpty().filter { it != id }
        MMKvUtils.putString(KEY_USED, GsonUtils.toJson(ids.take(MAX_USED)))
    }

    private fun byIds(ids: List<String>): List<KeyboardV3SceneListItem> {
        val scenes = getSceneData().associateBy { it.id }
        // Ids of scenes no longer in the list are skipped, so the result can be shorter than the
        // ids.
        return ids.mapNotNull { scenes[it] }
    }

    private fun readIds(key: String): List<String>? {
        val json = MMKvUtils.getString(key, "")
        // Null means the key was never saved, which is different from a saved empty list.
        if (json.isEmpty()) return null
        return try {
            GsonUtils.fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type)
        } catch (e: Exception) {
            null
        }
    }
}
