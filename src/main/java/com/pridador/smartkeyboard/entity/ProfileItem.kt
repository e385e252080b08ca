/*
 * Describes one profile; id, nickname, avatar, gender and age are fixed, while relationship,
 * intimacy and location stay mutable.
 */
package com.pridador.smartkeyboard.entity

/**
 * Because three fields are var, changing them after creation also changes equals and hashCode
 * results.
 */
data class ProfileItem(
                       val id: String,
                       val nickname: String,
                       val avatar: String,
                       val gender: String,
                       val age: String,
                       var relationship: String,
                       var intimacy: String,
                       var location: String,
)
