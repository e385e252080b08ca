/*
 * Holds a text result with its engine, language and status strings.
 */
package com.pridador.smartkeyboard.entity

data class Vad (
    val engine: String,
    val lang: String,
    val text: String,
    val status: String
)
