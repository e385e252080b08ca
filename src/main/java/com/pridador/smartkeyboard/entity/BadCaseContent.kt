/*
 * Records a disliked reply: its request id, the disliked index and text, and the original items;
 * event_time defaults to construction time.
 */
package com.pridador.smartkeyboard.entity

import com.pridador.smartkeyboard.utils.TimeUtils

data class BadCaseContent(
    val request_id: String,
    val dislike_index: Int,
    val dislike_string: String,
    val orig_response: List<Item>,
    val event_time: String = TimeUtils.getCurrentTime(),//事件发生的时间
    val action: String = "reply",//事件类型，默认为reply
)
