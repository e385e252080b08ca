/*
 * Wraps either a scene list item or a custom scene record under one sealed type.
 */
package com.pridador.smartkeyboard.entity

sealed class ReplyScenesUsedItem {
    abstract val key: String
    val customIcon: String = "📏"

    data class Scene(val data: KeyboardV3SceneListItem) : ReplyScenesUsedItem() {
        /**
         * The kind prefix keeps a scene and a custom item with equal ids from sharing a key.
         */
        override val key: String
            get() = "scene:${data.id}"
    }

    data class Custom(val data: KeyboardV3CustomSceneCreateData) : ReplyScenesUsedItem() {
        override val key: String
            get() = "custom:${data.id}"
    }
}
