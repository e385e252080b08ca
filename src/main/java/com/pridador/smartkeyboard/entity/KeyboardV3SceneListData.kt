/*
 * Bundles two optional strings with a nullable list of scene items.
 */
package com.pridador.smartkeyboard.entity

data class KeyboardV3SceneListData(
    val version: String?,
    val language: String?,
    val items: List<KeyboardV3SceneListItem>?
)
