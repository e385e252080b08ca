/*
 * Keeps the reply-scene list's custom scenes and the user's order of items, cached in memory and
 * stored as JSON in MMKV, with a separate order for each sex value. Order entries are keys of the
 * form "scene:<id>" or "custom:<id>". buildUsedItems merges the stored order with the current
 * scene selection and custom list, then writes the merged order back. getCustomScenes loads the
 * custom list lazily and, for non-VIP users, clears it through rebuildMergedOrders, so even a read
 * may rewrite storage. saveUsedItems writes an edited list back to the order, the custom list and
 * the selected scenes.
 */
package com.pridador.smartkeyboard.utils

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.pridador.smartkeyboard.entity.KeyboardV3CustomSceneCreateData
import com.pridador.smartkeyboard.entity.KeyboardV3SceneListItem
import com.pridador.smartkeyboard.entity.ReplyScenesUsedItem
import com.pridador.smartkeyboard.manager.ReportManager
import com.tools.pay.PaySdk

object ReplyScenesUsedData {

    private const val KEY_CUSTOM = "reply_scenes_selected_custom_scenes"
    private fun keySceneOrder(tag: String) = "reply_scenes_used_merged_order_$tag"

    private var customScenes: List<KeyboardV3CustomSceneCreateData>? = null
    /**
     * Cached order, valid only while usedOrderSex matches the current getSex() value.
     */
    private var usedOrder: List<String>? = null
    private var usedOrderSex: String? = null

    fun getSex(): String = MMKvUtils.getString("Sex", "MALE")

    fun getCustomScenes(): List<KeyboardV3CustomSceneCreateData> {
        if (customScenes == null) customScenes = getCustomListFromMMKV()
        // Runs only while the list is non-empty, so after one clear a non-VIP read does no more
        // writes.
        if (customScenes!!.isNotEmpty() && !PaySdk.isVip()) rebuildMergedOrders()
        return customScenes!!
    }

    fun getAllCustomScenes(): List<KeyboardV3CustomSceneCreateData> = getCustomScenes()

    fun hasCustomScene(id: String): Boolean = getCustomScenes().any { it.id == id }

    fun addCustomScene(data: KeyboardV3CustomSceneCreateData) {
        // A scene without an id is not stored at all.
        val id = data.id ?: return
        val isNew = getCustomScenes().none { it.id == id }
        val key = "custom:$id"
        // Puts the scene first, replacing any stored scene with the same id.
        saveCustomScenes(listOf(data) + getCustomScenes().filter { it.id != id })
        saveUsedOrder(listOf(key) + getUsedOrder().filter { it != key })
        if (isNew) ReportManager.reportEvent("other_persona_status", mapOf("status" to "added"))
    }

    fun pinSceneToFront(id: String) {
        val key = "scene:$id"
        // The built list, not the stored order, which is empty until the list is first shown.
        saveUsedOrder(listOf(key) + buildUsedItems().map { it.key }.filter { it != key })
    }

    fun getUsedOrder(): List<String> {
        val sex = getSex()
        // Reloads when the sex setting changed since the cache was filled, because each sex has
        // its own stored order.
        if (usedOrder == null || usedOrderSex != sex) {
            usedOrder = getOrderFromMMKV(sex)
            usedOrderSex = sex
        }
        return usedOrder!!
    }

    fun saveUsedOrder(order: List<String>) {
        val sex = getSex()
        usedOrder = order
        usedOrderSex = sex
        MMKvUtils.putString(keySceneOrder(sex), GsonUtils.toJson(order))
    }

    fun buildUsedItems(): List<ReplyScenesUsedItem> {
        val allScenes = ScenesData.replySceneSelection()
        val allCustoms = getCustomScenes()

        // LinkedHashMap keeps the source order; on a duplicate id, toMap keeps the later entry.
        val sceneMap = allScenes.mapNotNull { s -> s.id?.let { "scene:$it" to s } }.toMap(LinkedHashMap())
        val customMap = allCustoms.mapNotNull { c -> c.id?.let { "custom:$it" to c } }.toMap(LinkedHashMap())

        val result = mutableListOf<ReplyScenesUsedItem>()
        val inResult = mutableSetOf<String>()

        // Stored keys with no matching scene or custom are dropped, and repeated keys are kept
        // only once.
        for (key in getUsedOrder()) {
            if (key in inResult) continue
            val scene = sceneMap[key]
            if (scene != null) {
                result.add(ReplyScenesUsedItem.Scene(scene)); inResult.add(key); continue
            }
            val custom = customMap[key]
            if (custom != null) {
                result.add(ReplyScenesUsedItem.Custom(custom)); inResult.add(key)
            }
        }

        // Items missing from the stored order go to the front, custom scenes first and then plain
        // scenes ahead of them. With order [scene:a], a new custom x and a new scene b, the result
        // is [scene:b, custom:x, scene:a].
        val newCustoms = allCustoms.filter { it.id != null && "custom:${it.id}" !in inResult }
        if (newCustoms.isNotEmpty()) {
            result.addAll(0, newCustoms.map { ReplyScenesUsedItem.Custom(it) })
            newCustoms.forEach { inResult.add("custom:${it.id}") }
        }

        val newScenes = allScenes.filter { it.id != null && "scene:${it.id}" !in inResult }
        if (newScenes.isNotEmpty()) {
            result.addAll(0, newScenes.map { ReplyScenesUsedItem.Scene(it) })
            newScenes.forEach { inResult.add("scene:${it.id}") }
        }

        // Saves the merged order, so it stays pruned and includes new items on the next read.
        saveUsedOrder(result.map { it.key })
        return result
    }

    fun saveUsedItems(items: List<ReplyScenesUsedItem>) {
        // Counted against the old list before it is overwritten, so each dropped custom scene
        // reports one removal.
        val removedCount = getCustomScenes().count { custom ->
            items.none { it is ReplyScenesUsedItem.Custom && it.data.id == custom.id }
        }
        saveUsedOrder(items.map { it.key })
        saveCustomScenes(items.filterIsInstance<ReplyScenesUsedItem.Custom>().map { it.data })
        repeat(removedCount) {
            ReportManager.reportEvent("other_persona_status", mapOf("status" to "removed"))
        }
        val persistedIds = items.filterIsInstance<ReplyScenesUsedItem.Scene>().mapNotNull { it.data.id }.toSet()
        // The selected scenes keep the reply selection's order, not the user's order, and only ids still
        // present there are kept.
        ScenesData.saveSelectedScenes(ScenesData.replySceneSelection().filter { it.id in persistedIds })
    }

    // Non-VIP users lose their custom scenes; strip them from every stored order.
    fun rebuildMergedOrders() {
        if (PaySdk.isVip()) return
        customScenes = emptyList()
        MMKvUtils.remove(KEY_CUSTOM)
        // distinct() keeps the current sex from being processed twice when it is MALE or FEMALE,
        // and still covers it when it is neither.
        for (sex in listOf("MALE", "FEMALE", getSex()).distinct()) {
            val freeOrder = getOrderFromMMKV(sex).filter { !it.startsWith("custom:") }
            MMKvUtils.putString(keySceneOrder(sex), GsonUtils.toJson(freeOrder))
            // Keeps the in-memory cache matching what was just stored for that sex.
            if (usedOrderSex == sex) usedOrder = freeOrder
        }
    }

    fun getCustomListFromMMKV(): List<KeyboardV3CustomSceneCreateData> {
        val json = MMKvUtils.getString(KEY_CUSTOM, "[]")
        // Unparsable or null JSON gives an empty list.
        return try {
            GsonUtils.fromJson<List<KeyboardV3CustomSceneCreateData>>(
                json, object : TypeToken<List<KeyboardV3CustomSceneCreateData>>() {}.type
            ) ?: emptyList()
        } catch (e: Exception) { emptyList() }
    }

    fun getOrderFromMMKV(tag: String): List<String> {
        val json = MMKvUtils.getString(keySceneOrder(tag), "[]")
        // Unparsable or null JSON gives an empty order.
        return try {
            GsonUtils.fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type) ?: emptyList()
        } catch (e: Exception) { emptyList() }
    }

    fun saveCustomScenes(list: List<KeyboardV3CustomSceneCreateData>) {
        customScenes = list
        MMKvUtils.putString(KEY_CUSTOM, GsonUtils.toJson(list))
    }
}
