/*
 * Holds one custom scene profile, with every field nullable and answers kept as a typed list.
 */
package com.pridador.smartkeyboard.entity

import com.google.gson.JsonObject

/**
 * summary stays an untyped Gson JsonObject, so this class fixes none of its keys.
 */
data class KeyboardV3CustomSceneProfileData(
    val schema_version: Int?,
    val flow_version: String?,
    val language: String?,
    val gender: String?,
    val avatar_id: String?,
    val avatar_url: String?,
    val target_info_provided: Boolean?,
    val answers: List<KeyboardV3CustomSceneProfileAnswer>?,
    val summary: JsonObject?
)
