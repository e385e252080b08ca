/*
 * Holds a versioned, gender-tagged list of avatar items; every field may be null.
 */
package com.pridador.smartkeyboard.entity

data class KeyboardV3CustomSceneAvatarListData(
    val version: String?,
    val gender: String?,
    val items: List<KeyboardV3CustomSceneAvatarItem>?
)
