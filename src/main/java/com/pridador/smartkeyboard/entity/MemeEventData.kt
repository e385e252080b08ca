/*
 * Pairs an event time string with a list of SceneEvent records.
 */
package com.pridador.smartkeyboard.entity

import com.pridador.smartkeyboard.database.entry.SceneEvent

data class MemeEventData(
    val event_time: String,
    val event_count: List<SceneEvent>
)
