package com.pridador.smartkeyboard.entity

/**
 * 润色接口请求参数。
 */
data class KeyboardV3PolishParams(
    val text: String,
    val scene_id: String,
    val relationship: String? = null,
    val exclude_contents: List<String>? = null,
    val generation_id: String
)
