/*
 * Pairs a nullable id with a UserMessage, unlike the UserMsgBean request type.
 */
package com.pridador.smartkeyboard.entity

data class AskAiParams(
    val id: String?,
    val user_msg: UserMessage
)
