package com.pridador.smartkeyboard.entity

/**
 * reply 接口请求参数。
 *
 * 约束：
 * - scene_id 必填
 */
data class KeyboardV3ReplyParams(
    val text: String,
    val scene_source: String,
    val scene_id: String
)
