package com.pridador.smartkeyboard.entity

/**
 * 内容块
 */
data class UserMessageContent(
    val type: String = "input_text",
    val text: String
)
