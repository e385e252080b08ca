package com.pridador.smartkeyboard.utils

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.pridador.smartkeyboard.entity.KeyboardV3SceneListData
import com.pridador.smartkeyboard.entity.KeyboardV3SceneListItem
import com.pridador.smartkeyboard.net.getApiService
import java.util.Locale
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The scenes (personas and styles) of the keyboard's AI panels: the server's list (v3/keyboard/scenes),
 * kept in MMKV per language; the scenes the user keeps (saved), and the ones used lately (active).
 */
object ScenesData {

    private const val KEY_SAVED = "scenes_saved_ids"
    private const val KEY_USED = "scenes_used_ids"
    private const val MAX_USED = 10
    private val scope = MainScope()

    private fun dataKey() = "scene_list_data_" + if (Locale.getDefault().language == "zh") "zh" else "en"

    /** Loads the list from the server; a failure keeps what is stored. */
    fun refresh() {
        scope.launch {
            try {
                val data = getApiService().getSceneList().data
                if (data != null) MMKvUtils.putString(dataKey(), GsonUtils.toJson(data))
            } catch (e: Exception) {
                e.printStackTrace()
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
        return data?.items.orEmpty().filter { it.gender.isNullOrEmpty() || it.gender == "ALL" || it.gender == sex }
    }

    /** The scenes chosen in the rewrite panel's input row: all of them. */
    fun getInputScenes(): List<KeyboardV3SceneListItem> = getSceneData()

    /** The scenes the user keeps; until a choice is saved, the server's default ones by rank. */
    fun getSavedScenes(): List<KeyboardV3SceneListItem> {
        val ids = readIds(KEY_SAVED) ?: return getSceneData().filter { it.is_default == true }.sortedBy { it.default_rank ?: Int.MAX_VALUE }
        return byIds(ids)
    }

    fun saveSelectedScenes(scenes: List<KeyboardV3SceneListItem>) {
        MMKvUtils.putString(KEY_SAVED, GsonUtils.toJson(scenes.mapNotNull { it.id }))
    }

    /** The scenes used lately, the last used first. */
    fun getActiveScenes(): List<KeyboardV3SceneListItem> = byIds(readIds(KEY_USED).orEmpty())

    fun recordUsedScene(scene: KeyboardV3SceneListItem) {
        val id = scene.id ?: return
        val ids = listOf(id) + readIds(KEY_USED).orEmpty().filter { it != id }
        MMKvUtils.putString(KEY_USED, GsonUtils.toJson(ids.take(MAX_USED)))
    }

    private fun byIds(ids: List<String>): List<KeyboardV3SceneListItem> {
        val scenes = getSceneData().associateBy { it.id }
        return ids.mapNotNull { scenes[it] }
    }

    private fun readIds(key: String): List<String>? {
        val json = MMKvUtils.getString(key, "")
        if (json.isEmpty()) return null
        return try {
            GsonUtils.fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type)
        } catch (e: Exception) {
            null
        }
    }
}
