package com.pridador.smartkeyboard.entity

/**
 * 单个 say hi 场景项。
 */
data class KeyboardV3SayHiItem(
    val corpus_id: String?,
    val name: String?,
    val description: String?,
    val icon: String?,
    val rank: Int?
)
