/*
 * Pairs an exposure time string with a list of scene event entries.
 */
package com.pridador.smartkeyboard.entity

import com.pridador.smartkeyboard.database.entry.SceneEvent

data class SceneEventData(
    val exposure_time: String,
    val exposure_count: List<SceneEvent>
)
