/*
 * Wraps profile entries; items defaults to null, so readers must handle its absence.
 */
package com.pridador.smartkeyboard.entity

data class ProfileList(
    val items: List<ProfileItem>? = null
)
