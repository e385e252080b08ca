/*
 * Pairs a required nickname with a non-null list of ContentListBean entries.
 */
package com.pridador.smartkeyboard.entity

data class MiniPersonasParams(
    val nickname: String,
    val contents: List<ContentListBean>,
)
