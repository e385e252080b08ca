/*
 * Holds one decoded server-sent event as nullable fields, and its companion defines the four event
 * strings start, delta, done and error.
 */
package com.pridador.smartkeyboard.entity

/**
 * 对应后端一条已解码 SSE JSON 的统一模型。
 */
data class KeyboardSseEvent(
    val event: String?,
    val content: String?,
    val finish_reason: String?,
    val code: Int?,
    val message: String?,
    val retryable: Boolean?,
    val request_id: String?,
    val scene_id: String?,
    val scene_name: String?,
    val corpus_id: String?
) {
    /**
     * These are compile-time string constants, so comparing event to them with == checks text.
     */
    companion object {
        const val EVENT_START = "start"
        const val EVENT_DELTA = "delta"
        const val EVENT_DONE = "done"
        const val EVENT_ERROR = "error"
    }
}
