package com.pridador.smartkeyboard.entity

// 账号注销结果。
data class KeyboardV3AccountCancellationData(
    val deleted_count: Int?
)
