/*
 * Pairs an avatar_id with an avatar_url; either may be null.
 */
package com.pridador.smartkeyboard.entity

data class KeyboardV3CustomSceneAvatarItem(
    val avatar_id: String?,
    val avatar_url: String?
)
