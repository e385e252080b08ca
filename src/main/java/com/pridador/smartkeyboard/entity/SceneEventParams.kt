/*
 * Bundles id, name and gender with the nested scene event data.
 */
package com.pridador.smartkeyboard.entity

data class SceneEventParams(
    val id: String,
    val name: String,
    val gender: String,
    val data: SceneEventData
)
