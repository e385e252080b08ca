package com.pridador.smartkeyboard.entity

// 分析结果。
data class KeyboardV3AnalysisGenerateData(
    val status: String?,
    val chat_analysis: String?,
    val next_suggestion: String?,
    val suggested_replies: List<KeyboardV3SuggestedReply>?
)
