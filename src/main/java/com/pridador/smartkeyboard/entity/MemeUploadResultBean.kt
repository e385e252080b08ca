/*
 * Pairs the nullable id and URL of one uploaded meme.
 */
package com.pridador.smartkeyboard.entity

data class MemeUploadResultBean (
    val id: String?,
    val url: String?,
)
