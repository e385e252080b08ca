package com.pridador.smartkeyboard.entity

/** One message of a chat completion: sent in [ChatCompletionsParams.messages], returned in [Item]. */
data class Message(
    val id: String,
    val content: String,
    val role: ChatRole,
    val type: ChatType = ChatType.text
)
