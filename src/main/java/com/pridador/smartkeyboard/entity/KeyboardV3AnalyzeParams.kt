package com.pridador.smartkeyboard.entity

// 分析请求参数。
data class KeyboardV3AnalyzeParams(
    val storage_uri: String
)
