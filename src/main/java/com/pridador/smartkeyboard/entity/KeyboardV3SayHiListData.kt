package com.pridador.smartkeyboard.entity

/**
 * say hi 场景列表的 data 结构。
 */
data class KeyboardV3SayHiListData(
    val version: String?,
    val language: String?,
    val items: List<KeyboardV3SayHiItem>?
)
