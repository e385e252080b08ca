package com.pridador.smartkeyboard.entity

// 分析文件上传预签名结果。
data class KeyboardV3AnalysisUploadPresignData(
    val upload_url: String?,
    val object_key: String?,
    val headers: Map<String, String>?,
    val expires_in: Int?
)
