package com.pridador.smartkeyboard.entity

// 自定义场景测试题答案。
// option_ids 是选中的选项标识列表。
data class KeyboardV3CustomSceneAnswerParam(
    val page_id: String,
    val question_id: String,
    val option_ids: List<String>
)
