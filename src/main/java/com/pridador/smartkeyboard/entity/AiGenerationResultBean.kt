/*
 * Parsed generation output: items and style options, with a request id and a nullable type.
 */
package com.pridador.smartkeyboard.entity

data class AiGenerationResultBean(
    val items: MutableList<Item>,
    val request_id: String,
    val type: String?,
    val style_options: MutableList<StyleOption>
)
