/*
 * Groups persona items under a category key and a display name.
 */
package com.pridador.smartkeyboard.ui.activity.home.persona

import com.pridador.smartkeyboard.entity.KeyboardV3SceneListItem

data class PersonaCategory(
    val category: String,
    val name: String,
    val items: List<KeyboardV3SceneListItem>
)
