package com.pridador.smartkeyboard.database

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

/**
 * The writes every DAO shares; each DAO names its entity as T.
 */
interface BaseDao<T> {
    /**
     * REPLACE: inserting a row whose primary key exists overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: T)

    @Delete
    fun delete(item: T)

    @Update
    fun update(item: T)
}
