/*
 * Carries one non-null Base64-encoded image string as the meme upload parameters.
 */
package com.pridador.smartkeyboard.entity

data class MemeUploadParamsBean(
    val base64_image: String,
)
