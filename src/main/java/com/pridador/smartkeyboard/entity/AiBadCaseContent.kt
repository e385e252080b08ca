/*
 * Holds a disliked answer and its question; event_time defaults to the current time when the
 * object is built.
 */
package com.pridador.smartkeyboard.entity

import com.pridador.smartkeyboard.utils.TimeUtils

data class AiBadCaseContent(
    val dislike_answer :String,
    val dislike_question :String,
    val event_time :String = TimeUtils.getCurrentTime()
)
