/*
 * Holds countdown text, a length in seconds, a first-shown key and an enabled flag defaulting to
 * false.
 */
package com.pridador.smartkeyboard.entity

data class SkuSplashSubscribeCountdownInfo(
    val countdown_text: String? = null,
    val countdown_duration_seconds: Long = 0L,
    val countdown_first_shown_key: String? = null,
    val countdown_enabled: Boolean = false,
)
