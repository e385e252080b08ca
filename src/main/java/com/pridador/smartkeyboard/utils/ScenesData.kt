package com.pridador.smartkeyboard.utils

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.pridador.smartkeyboard.entity.KeyboardV3SceneListItem
import com.pridador.smartkeyboard.net.getApiService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * The personas ("scenes") of the keyboard. The catalogue comes from the backend for the user's
 * sex and is kept in MMKV in the user's order; the user's own reply and polish personas (those
 * the keyboard offers) are a selection from it, kept per sex, that starts from the catalogue's
 * defaults.
 */
object ScenesData {

    enum class RefreshState { REFRESHING, SUCCESS, FAILED }

    data class RefreshEvent(val key: String, val state: RefreshState)

    private val events = MutableSharedFlow<RefreshEvent>(extraBufferCapacity = 8)

    /** A load of the catalogue for a key (the sex) starting and ending. */
    val refreshEvents: SharedFlow<RefreshEvent> = events

    private val listType = object : TypeToken<List<KeyboardV3SceneListItem>>() {}.type

    /** The catalogue is per sex, so the key changes when the user's sex does. */
    val currentSceneKey: String
        get() = MMKvUtils.getString("Sex", "MALE")

    /** The catalogue for the current key, in the user's order. */
    val currentScenes: List<KeyboardV3SceneListItem>
        get() = read("scenes_$currentSceneKey")

    val scenes: List<KeyboardV3SceneListItem>
        get() = currentScenes

    /** Keeps the catalogue in this order (the set-up puts the chosen personas first). */
    fun saveScenes(list: List<KeyboardV3SceneListItem>) {
        write("scenes_$currentSceneKey", list)
    }

    fun replyScenes(): List<KeyboardV3SceneListItem> = currentScenes.filter { it.scene_type == "reply" }

    fun polishScenes(): List<KeyboardV3SceneListItem> = currentScenes.filter { it.scene_type == "polish" }

    /** The user's reply personas: the saved selection, or the catalogue's defaults. */
    fun replySceneSelection(): List<KeyboardV3SceneListItem> = selection("reply", replyScenes())

    fun polishSceneSelection(): List<KeyboardV3SceneListItem> = selection("polish", polishScenes())

    fun saveSelectedScenes(list: List<KeyboardV3SceneListItem>) {
        write("selected_reply_$currentSceneKey", list)
    }

    fun saveFavoriteScenes(list: List<KeyboardV3SceneListItem>) {
        write("selected_polish_$currentSceneKey", list)
    }

    /** Loads the catalogue again (the sex changed, or nothing is cached yet). */
    fun reload() {
        val key = currentSceneKey
        Data.appScope().launch {
            events.emit(RefreshEvent(key, RefreshState.REFRESHING))
            val items = runCatching { getApiService().getSceneList() }.getOrNull()?.data?.items
            if (items == null) {
                events.emit(RefreshEvent(key, RefreshState.FAILED))
                return@launch
            }
            // The user's order is kept: known scenes stay where they were, new ones follow.
            val fresh = items.associateBy { it.id }
            val kept = read("scenes_$key").mapNotNull { fresh[it.id] }
            write("scenes_$key", kept + items.filter { item -> kept.none { it.id == item.id } })
            events.emit(RefreshEvent(key, RefreshState.SUCCESS))
        }
    }

    fun refresh() = reload()

    private fun selection(type: String, catalogue: List<KeyboardV3SceneListItem>): List<KeyboardV3SceneListItem> {
        val key = "selected_${type}_$currentSceneKey"
        if (MMKvUtils.getNullableString(key) != null) return read(key)
        return catalogue.filter { it.is_default == true }.sortedBy { it.default_rank ?: Int.MAX_VALUE }
    }

    private fun read(key: String): List<KeyboardV3SceneListItem> = runCatching {
        GsonUtils.fromJson<List<KeyboardV3SceneListItem>>(MMKvUtils.getString(key, "[]"), listType)
    }.getOrNull().orEmpty()

    private fun write(key: String, list: List<KeyboardV3SceneListItem>) {
        MMKvUtils.putString(key, GsonUtils.toJson(list))
    }
}
