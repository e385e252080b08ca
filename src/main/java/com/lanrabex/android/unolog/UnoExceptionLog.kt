package com.lanrabex.android.unolog

/**
 * One uncaught exception, as it is uploaded.
 */
data class UnoExceptionLog(
    val packageName: String,
    val versionName: String,
    val time: Long,
    val thread: String,
    val type: String,
    val message: String?,
    val stackTrace: String
)
