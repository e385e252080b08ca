/*
 * Helpers for the persona market. They format counts with a "w" suffix above ten thousand and
 * group scene items into ordered categories by their category key. They also check or add an item
 * against the stored reply or polish scene selections in ScenesData. The add path reads the
 * current selection and returns false when the id is already there. Otherwise it saves the item at
 * the front of the list.
 */
package com.pridador.smartkeyboard.ui.activity.home.persona

import com.pridador.smartkeyboard.entity.KeyboardV3SceneListItem
import com.pridador.smartkeyboard.utils.ReplyScenesUsedData
import com.pridador.smartkeyboard.utils.ScenesData

fun formatCount(value: Long?): String {
    val count = value ?: 0L
    // The test is strictly greater, so 10000 prints as "10000" while 15000 prints as "1.5w"; a
    // null count is treated as 0.
    return if (count > 10000L) {
        String.format("%.1fw", count / 10000.0)
    } else {
        count.toString()
    }
}

fun buildCategories(list: List<KeyboardV3SceneListItem>): List<PersonaCategory> {
    // The linked map keeps categories in the order their first item appears in the input. Items
    // whose category is null or blank are dropped.
    val groupedItems = linkedMapOf<String, MutableList<KeyboardV3SceneListItem>>()
    val categoryNames = hashMapOf<String, String>()

    list.forEach { item ->
        val categoryKey = item.category
        if (!categoryKey.isNullOrBlank()) {
            groupedItems.getOrPut(categoryKey) { mutableListOf() }.add(item)
            // The first item seen for a category supplies its display name. When that name is null
            // or blank, the key itself is used.
            if (!categoryNames.containsKey(categoryKey)) {
                categoryNames[categoryKey] = item.category_name
                    ?.takeIf { it.isNotBlank() }
                    ?: categoryKey
            }
        }
    }

    return groupedItems.map { (categoryKey, items) ->
        PersonaCategory(
            category = categoryKey,
            name = categoryNames[categoryKey] ?: categoryKey,
            items = items
        )
    }
}

fun KeyboardV3SceneListItem.isSceneAdded(): Boolean {
    // Items without an id, or with a scene_type other than "reply" or "polish", are never reported
    // as added.
    val sceneId = id ?: return false
    val sceneType = scene_type
    val existingScenes = when (sceneType) {
        "reply" -> ScenesData.replySceneSelection()
        "polish" -> ScenesData.polishSceneSelection()
        else -> return false
    }
    return existingScenes.any { it.id == sceneId }
}

fun KeyboardV3SceneListItem.addSceneIfAbsent(): Boolean {
    val sceneId = id ?: return false
    val sceneType = scene_type
    return when (sceneType) {
        "reply" -> {
            val currentScenes = ScenesData.replySceneSelection()
            if (currentScenes.any { it.id == sceneId }) {
                return false
            }

            // The new scene goes before the existing selection. Reply scenes are also pinned to
            // the front of the usage data.
            ScenesData.saveSelectedScenes(listOf(this) + currentScenes)
            ReplyScenesUsedData.pinSceneToFront(sceneId)
            true
        }
        "polish" -> {
            val currentScenes = ScenesData.polishSceneSelection()
            if (currentScenes.any { it.id == sceneId }) {
                return false
            }

            ScenesData.saveFavoriteScenes(listOf(this) + currentScenes)
            true
        }
        else -> false
    }
}
