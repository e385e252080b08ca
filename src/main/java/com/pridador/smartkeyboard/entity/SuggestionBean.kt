/*
 * Wraps suggestion lists, and deepCopy rebuilds every list and item inside it.
 */
package com.pridador.smartkeyboard.entity

data class SuggestionBean (
    val items: List<SuggestionListBean>
) {
    fun deepCopy(): SuggestionBean = SuggestionBean(items.map { it.deepCopy() }.toMutableList())
}
