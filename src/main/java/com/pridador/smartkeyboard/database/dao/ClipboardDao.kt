package com.pridador.smartkeyboard.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.pridador.smartkeyboard.database.BaseDao
import com.pridador.smartkeyboard.database.entry.Clipboard

@Dao
interface ClipboardDao : BaseDao<Clipboard> {
    /**
     * Pinned rows (isKeep DESC) come first, then newest; only ten rows are returned and older ones
     * stay stored.
     */
    @Query("select * from clipboard ORDER BY isKeep DESC, time DESC LIMIT 10")
    fun getRecent(): List<Clipboard>

    @Query("delete from clipboard where content = :content")
    fun deleteByContent(content: String)

    /**
     * Called at start: the first query opens the database, so it is created (and seeded) before
     * the keyboard reads it.
     */
    fun init() {
        getRecent()
    }

    @Delete
    override fun delete(item: Clipboard)

    /**
     * The text is the primary key, so copying the same text again replaces its old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun insert(item: Clipboard)

    @Update
    override fun update(item: Clipboard)
}
