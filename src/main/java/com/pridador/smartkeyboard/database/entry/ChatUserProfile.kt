package com.pridador.smartkeyboard.database.entry

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 聊天用户画像
 */
@Entity(tableName = "chat_user_profile")
data class ChatUserProfile(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Long,

    @ColumnInfo(name = "nickname")
    val nickname: String?,

    @ColumnInfo(name = "persona_key")
    val personaKey: String?,

    @ColumnInfo(name = "app")
    val app: String?,

    @ColumnInfo(name = "gender")
    val gender: String?,

    @ColumnInfo(name = "age")
    val age: String?,

    @ColumnInfo(name = "intimacy")
    val intimacy: String?,

    @ColumnInfo(name = "location")
    val location: String?,

    @ColumnInfo(name = "interests")
    val interests: List<String>?,

    @ColumnInfo(name = "tags")
    val tags: List<String>?,

    @ColumnInfo(name = "personality")
    val personality: String?,

    @ColumnInfo(name = "zodiac")
    val zodiac: String?,

    @ColumnInfo(name = "occupation")
    val occupation: String?,
)
