package com.pridador.smartkeyboard.entity

import com.pridador.smartkeyboard.utils.Data

/**
 * Field names are snake_case so serialized keys match them; preferred_model is read from Data at
 * construction.
 */
data class ChatCompletionsParams(
    val sug_id: String,
    val client_persona_id: String?,
    val action: ChatAction,
    val gender: String,
    val birthday: String,
    val messages: List<Message>,
    val preferred_model: String = Data.instance.getSelectModel().model,
    /** The style the result is asked in (Ask AI's options); none: the scene's own. */
    val style_option: StyleOption? = null
)
