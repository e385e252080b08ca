/*
 * Bundles the non-null name, gender, avatar id, flow version and answers for creating a scene.
 */
package com.pridador.smartkeyboard.entity

data class KeyboardV3CustomSceneCreateParams(
    val name: String,
    val gender: String,
    val avatar_id: String,
    val flow_version: String,
    val answers: List<KeyboardV3CustomSceneAnswerParam>
)
