package com.pridador.smartkeyboard.entity

// 分析文件上传预签名请求参数。
// content_type 是上传文件的 MIME 类型。
// filename 是可选的原始文件名。
data class KeyboardV3AnalysisUploadPresignParams(
    val content_type: String,
    val filename: String? = null
)
