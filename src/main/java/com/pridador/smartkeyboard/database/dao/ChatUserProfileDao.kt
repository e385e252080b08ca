/*
 * Adds a lookup of a single ChatUserProfile by nickname and app to the base DAO's operations.
 */
package com.pridador.smartkeyboard.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.pridador.smartkeyboard.database.BaseDao
import com.pridador.smartkeyboard.database.entry.ChatUserProfile

@Dao
interface ChatUserProfileDao : BaseDao<ChatUserProfile> {
    /**
     * Returns null when no row matches, and limit 1 picks one row if several match. A null
     * argument never matches, because SQL "= NULL" is never true.
     */
    @Query("select * from chat_user_profile where nickname=:name and app=:app limit 1")
    fun findByNameAndApp(name: String?, app: String?): ChatUserProfile?
}
