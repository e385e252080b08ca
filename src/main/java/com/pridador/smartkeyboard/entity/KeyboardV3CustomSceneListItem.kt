package com.pridador.smartkeyboard.entity

/**
 * 单个自定义场景列表项
 */
data class KeyboardV3CustomSceneListItem(
    val id: String?,
    val name: String?,
    val profile_data: KeyboardV3CustomSceneProfileData?,
    val created_at: String?,
    val updated_at: String?
)
