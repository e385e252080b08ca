/*
 * A single content entry whose type defaults to input_text.
 */
package com.pridador.smartkeyboard.entity

data class ContentListBean(
    val type: String = "input_text",
    val content: String
) {
}
