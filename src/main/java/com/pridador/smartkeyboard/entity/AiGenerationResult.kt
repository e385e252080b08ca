/*
 * Bundles the parsed result, the raw OkHttp response and an error, all nullable, tagged with a
 * type string; the companion defines the polish, ask and error tags.
 */
package com.pridador.smartkeyboard.entity

import okhttp3.Response

data class AiGenerationResult(
    val resultData: AiGenerationResultBean?,
    val response: Response?,
    val error: Throwable?,
    val type: String
) {
    companion object {
        val TYPE_POLISH = "polish"
        val TYPE_ASK = "ask"
        val TYPE_ERROR = "error"
    }
}
