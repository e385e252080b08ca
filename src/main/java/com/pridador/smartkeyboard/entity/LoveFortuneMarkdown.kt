/*
 * Pairs an optional type string with optional content text.
 */
package com.pridador.smartkeyboard.entity

data class LoveFortuneMarkdown(
    val type: String?,
    val content: String?
)
