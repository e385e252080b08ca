/*
 * Feedback body text with an optional title and attachment list.
 */
package com.pridador.smartkeyboard.entity

data class ContentBean(
    val content: String,
    val title: String? = null,
    val attachments: List<String>? = null
)
