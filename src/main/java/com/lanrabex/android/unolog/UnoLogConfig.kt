package com.lanrabex.android.unolog

/**
 * Uno 日志入口配置：项目 token、包名、版本和上传地址；onDiagnostic 收到不能上传的原因。
 */
data class UnoLogConfig(
    val projectToken: String,
    val packageName: String,
    val versionName: String,
    val endpointUrl: String,
    val onDiagnostic: (String) -> Unit = {}
)
