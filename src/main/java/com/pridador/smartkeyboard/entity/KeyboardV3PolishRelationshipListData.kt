package com.pridador.smartkeyboard.entity

/**
 * 润色 relationship 列表的 data 结构。
 */
data class KeyboardV3PolishRelationshipListData(
    val version: String?,
    val default_code: String?,
    val items: List<KeyboardV3PolishRelationshipItem>?
)
