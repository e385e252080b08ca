/*
 * A named suggestion entry holding an id and its stage sequence.
 */
package com.pridador.smartkeyboard.entity

data class AutoSuggestions(
    val id: String,
    val name: String,
    val stage_sequence: MutableList<StageSequence>
)
