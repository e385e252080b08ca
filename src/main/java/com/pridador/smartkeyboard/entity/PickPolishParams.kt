/*
 * Bundles a request id, an integer pick and text content together.
 */
package com.pridador.smartkeyboard.entity

data class PickPolishParams(
    val request_id: String,
    val pick: Int,
    val content: String
)
