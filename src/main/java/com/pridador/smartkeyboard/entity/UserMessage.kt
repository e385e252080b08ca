/*
 * Models a message whose role defaults to "user" and holds content blocks.
 */
package com.pridador.smartkeyboard.entity

data class UserMessage(
    val role: String = "user",
    val content: List<UserMessageContent>
)
