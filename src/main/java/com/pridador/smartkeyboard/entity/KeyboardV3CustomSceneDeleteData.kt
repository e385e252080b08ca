/*
 * Holds only the id of a deleted scene, which may be null.
 */
package com.pridador.smartkeyboard.entity

data class KeyboardV3CustomSceneDeleteData(
    val id: String?
)
