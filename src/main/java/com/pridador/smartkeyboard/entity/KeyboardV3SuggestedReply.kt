/*
 * Pairs an optional reply text with an optional explanation string.
 */
package com.pridador.smartkeyboard.entity

data class KeyboardV3SuggestedReply(
    val text: String?,
    val explanation: String?
)
