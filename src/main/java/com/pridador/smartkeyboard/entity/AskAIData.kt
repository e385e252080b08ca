/*
 * Groups a mutable list of AskAIBean messages under one id.
 */
package com.pridador.smartkeyboard.entity

data class AskAIData(
    val id: String,
    val content: MutableList<AskAIBean>
)
