/*
 * Names a group of suggestion items by id and name.
 */
package com.pridador.smartkeyboard.entity

data class SuggestionListBean (
    val id: String,
    val name: String,
    val items: MutableList<SuggestionListItemBean>
) {
    /**
     * Copies each item with copy(), so changing the new list or an item's updateTime leaves the
     * source unchanged.
     */
    fun deepCopy(): SuggestionListBean = SuggestionListBean(id, name, items.map { it.copy() }.toMutableList())
}
