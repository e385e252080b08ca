/*
 * Describes one scene entry, and every property is nullable, so readers must handle absent values.
 */
package com.pridador.smartkeyboard.entity

data class KeyboardV3SceneListItem(
    val id: String?,
    val scene_type: String?,
    val category: String?,
    val category_name: String?,
    val name: String?,
    val description: String?,
    val icon: String?,
    val background_image: String?,
    val popularity_value: Long?,
    val gender: String?,
    val is_paid: Boolean?,
    val is_default: Boolean?,
    val default_rank: Int?
)
