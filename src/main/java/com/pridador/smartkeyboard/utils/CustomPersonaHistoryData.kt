/*
 * Keeps the list of custom persona scenes in memory and in MMKV under one key, so callers can read
 * it without a network call. getCachedScenes loads the memory copy from MMKV on first use.
 * fetchScenes replaces both copies when the API returns data. upsertScene puts a newly created
 * scene first. Both updates go through cacheScenes, which writes memory and MMKV together.
 */
package com.pridador.smartkeyboard.utils

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.pridador.smartkeyboard.entity.KeyboardV3CustomSceneCreateData
import com.pridador.smartkeyboard.entity.KeyboardV3CustomSceneListItem
import com.pridador.smartkeyboard.net.getApiService

/**
 * 自定义人设场景列表 — 内存与 MMKV 缓存，接口拉取成功后更新缓存。
 */
object CustomPersonaHistoryData {

    private var cachedScenes: List<KeyboardV3CustomSceneListItem>? = null

    fun getCachedScenes(): List<KeyboardV3CustomSceneListItem> {
        if (cachedScenes == null) {
            cachedScenes = getFromMMKV()
        }
        // getFromMMKV returns a non-null list, so this cannot fail after the load above.
        return cachedScenes!!
    }

    suspend fun fetchScenes(): List<KeyboardV3CustomSceneListItem>? {
        return try {
            val resp = getApiService().getCustomSceneList().data
            if (resp != null) {
                // A response with null items still empties the cache. A null data body or an
                // exception returns null and leaves the cache untouched.
                val items = resp.items ?: emptyList()
                cacheScenes(items)
                items
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 将新建的场景插入列表缓存首位，并移除同 id 的旧项。
     */
    fun upsertScene(data: KeyboardV3CustomSceneCreateData) {
        // Data without an id is dropped, since it could not be matched against existing entries.
        val sceneId = data.id ?: return
        // A new scene gets created_at as its updated_at too.
        val mergedItem = KeyboardV3CustomSceneListItem(
            id = data.id,
            name = data.name,
            profile_data = data.profile_data,
            created_at = data.created_at,
            updated_at = data.created_at
        )
        // Example: cache [A(1), B(2)], upsert id 2 gives [new 2, A(1)].
        val newList = listOf(mergedItem) + getCachedScenes().filterNot { it.id == sceneId }
        cacheScenes(newList)
    }

    fun getFromMMKV(): List<KeyboardV3CustomSceneListItem> {
        val json = MMKvUtils.getString("custom_persona_history_scenes_cache", "[]")
    return try {
        val type = object : TypeToken<List<KeyboardV3CustomSceneListItem>>() {}.type
        // A missing key reads as "[]" and parses to an empty list. Malformed JSON or a null parse
        // also yields an empty list.
        GsonUtils.fromJson<List<KeyboardV3CustomSceneListItem>>(json, type) ?: emptyList()
    } catch (e: Exception) {
        emptyList()
    }
}

    fun cacheScenes(list: List<KeyboardV3CustomSceneListItem>) {
        cachedScenes = list
        val json = GsonUtils.toJson(list)
        MMKvUtils.putString("custom_persona_history_scenes_cache", json)
    }
}
