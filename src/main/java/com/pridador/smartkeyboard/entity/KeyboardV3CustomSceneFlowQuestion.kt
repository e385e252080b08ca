package com.pridador.smartkeyboard.entity

/**
 * 页内问题
 */
data class KeyboardV3CustomSceneFlowQuestion(
    val question_id: String?,
    val title: String?,
    val result_item_title: String?,
    val options: List<KeyboardV3CustomSceneFlowOption>?
)
