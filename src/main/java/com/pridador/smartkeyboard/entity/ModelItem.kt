/*
 * Holds one model entry; only the selection flag can change, and it starts false.
 */
package com.pridador.smartkeyboard.entity

data class ModelItem(
    val name: String,
    val model: String,
    val icon: String,
    var isSelected: Boolean = false
)
