/*
 * Holds one option's id and display text, plus a nullable visible_when map from strings to string
 * lists.
 */
package com.pridador.smartkeyboard.entity

data class KeyboardV3CustomSceneFlowOption(
    val option_id: String?,
    val display_text: String?,
    val visible_when: Map<String, List<String>>?
)
