package com.pridador.smartkeyboard.entity

/**
 * 单个润色 relationship 项。
 */
data class KeyboardV3PolishRelationshipItem(
    val code: String?,
    val name: String?
)
