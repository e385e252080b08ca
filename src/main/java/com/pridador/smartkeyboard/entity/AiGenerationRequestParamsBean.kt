/*
 * Pairs a nullable id with a UserMsgBean message for a generation request.
 */
package com.pridador.smartkeyboard.entity

data class AiGenerationRequestParamsBean(
    val id: String?,
    val user_msg: UserMsgBean
)
