/*
 * Room DAO for the scene_event table: getAll returns every row, newest time first, and insert
 * replaces any row with the same id, which is how a stored count and time get overwritten.
 */
package com.pridador.smartkeyboard.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.pridador.smartkeyboard.database.BaseDao
import com.pridador.smartkeyboard.database.entry.SceneEvent

@Dao
interface SceneEventDao : BaseDao<SceneEvent> {
    @Query("select * from scene_event ORDER BY time DESC")
    fun getAll(): List<SceneEvent>

    @Delete
    override fun delete(item: SceneEvent)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun insert(item: SceneEvent)

    @Update
    override fun update(item: SceneEvent)
}
