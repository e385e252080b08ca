package com.pridador.smartkeyboard.entity

/**
 * 单题回答
 */
data class KeyboardV3CustomSceneProfileAnswer(
    val page_id: String?,
    val question_id: String?,
    val selection_type: String?,
    val result_title: String?,
    val result_item_title: String?,
    val result_icon_url: String?,
    val option_ids: List<String>?,
    val display_texts: List<String>?
)
