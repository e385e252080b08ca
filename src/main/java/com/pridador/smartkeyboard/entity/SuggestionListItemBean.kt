/*
 * Holds one suggestion with its display parts, optional metadata and an update time.
 */
package com.pridador.smartkeyboard.entity

data class SuggestionListItemBean (
    val id: String,
    val name: String,
    val accept: String,
    val emoji: String,
    val impression: String?,
    val gender: String?,
    val is_new: Boolean = false,
    val weight: Int?,
    var updateTime: Long = 0
){
    /**
     * Joins emoji and name with two spaces, so emoji "*" and name "Hi" give "*  Hi".
     */
    val itemText get() =  emoji + "  " + name
}
