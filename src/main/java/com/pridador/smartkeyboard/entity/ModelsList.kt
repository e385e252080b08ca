/*
 * Groups model entries under a single read-only list property, items.
 */
package com.pridador.smartkeyboard.entity

data class ModelsList(
    val items: List<ModelItem>
)
