/*
 * Keeps a flat, all-nullable persona record and converts it to and from ChatUserProfile through
 * two companion functions. Both functions map fields by position, so adding or reordering a field
 * on either side means updating both mappings together.
 */
package com.pridador.smartkeyboard.entity

import com.pridador.smartkeyboard.database.entry.ChatUserProfile

data class Persona(
    val nickname: String?,
    val persona_key: String?,
    val app: String?,
    val gender: String?,
    val age: String?,
    val intimacy: String?,
    val location: String?,
    val interests: List<String>?,
    val tags: List<String>?,
    val personality: String?,
    val zodiac: String?,
    val occupation: String?
){
    companion object {
        /**
         * Reads twelve profile properties in Persona's constructor order; persona_key is filled
         * from personaKey.
         */
        fun copyFromChatUserProfile(chatProfile: ChatUserProfile): Persona {
            return Persona(
                chatProfile.nickname,
                chatProfile.personaKey,
                chatProfile.app,
                chatProfile.gender,
                chatProfile.age,
                chatProfile.intimacy,
                chatProfile.location,
                chatProfile.interests,
                chatProfile.tags,
                chatProfile.personality,
                chatProfile.zodiac,
                chatProfile.occupation
            )
        }

        /**
         * Passes 0L as the first ChatUserProfile argument, which Persona has no field for, so
         * whatever value a profile held there is lost after a round trip.
         */
        fun toChatUserProfile(persona: Persona): ChatUserProfile {
            return ChatUserProfile(
                0L,
                persona.nickname,
                persona.persona_key,
                persona.app,
                persona.gender,
                persona.age,
                persona.intimacy,
                persona.location,
                persona.interests,
                persona.tags,
                persona.personality,
                persona.zodiac,
                persona.occupation
            )
        }
    }
}
