package com.pridador.smartkeyboard.entity

/**
 * 单页问题
 */
data class KeyboardV3CustomSceneFlowPage(
    val page_id: String?,
    val page_no: String?,
    val title: String?,
    val title_highlight: String?,
    val result_title: String?,
    val result_icon_url: String?,
    val selection_type: String?,
    val subtitle: String?,
    val min_select: Int?,
    val max_select: Int?,
    val visible_when: Map<String, List<String>>?,
    val questions: List<KeyboardV3CustomSceneFlowQuestion>?
)
