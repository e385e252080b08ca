/*
 * Describes one uploaded meme, with every field, including both label lists, allowed to be null.
 */
package com.pridador.smartkeyboard.entity

data class MemeUploadHistoryItemBean(
    val id: String?,
    val url: String?,
    val format: String?,
    val emotions: List<String>?,
    val tags: List<String>?
)
