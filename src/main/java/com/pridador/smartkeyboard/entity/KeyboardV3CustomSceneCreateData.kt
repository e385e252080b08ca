/*
 * Holds a created scene's id, name, profile data and creation time; every field may be null.
 */
package com.pridador.smartkeyboard.entity

data class KeyboardV3CustomSceneCreateData(
    val id: String?,
    val name: String?,
    val profile_data: KeyboardV3CustomSceneProfileData?,
    val created_at: String?
)
