/*
 * Immutable holder of one required, non-null string; equality compares that string only.
 */
package com.pridador.smartkeyboard.entity

data class KeyboardV3SayHiParams(
    val corpus_id: String
)
