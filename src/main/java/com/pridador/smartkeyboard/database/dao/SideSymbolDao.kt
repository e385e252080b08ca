/*
 * Room DAO for side_symbol rows grouped by a type string: reads filter on the literal types
 * 'pinyin' and 'number' or return every row, and writes replace on a matching symbolKey.
 */
package com.pridador.smartkeyboard.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.pridador.smartkeyboard.database.BaseDao
import com.pridador.smartkeyboard.database.entry.SideSymbol

@Dao
interface SideSymbolDao : BaseDao<SideSymbol> {
    @Query("select * from side_symbol where type = 'pinyin'")
    fun getPinyinSymbols(): List<SideSymbol>

    @Query("select * from side_symbol where type = 'number'")
    fun getNumberSymbols(): List<SideSymbol>

    @Query("select * from side_symbol")
    fun getAllSideSymbol(): List<SideSymbol>

    /**
     * Together with the list insert, this swaps out one type's whole set: delete its rows first,
     * then insert the new list.
     */
    @Query("delete from side_symbol where type = :type")
    fun deleteByType(type: String)

    /**
     * Because symbolKey alone is the primary key, REPLACE lets a key from one type overwrite that
     * key's row under another type.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(items: List<SideSymbol>)

    @Delete
    override fun delete(item: SideSymbol)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun insert(item: SideSymbol)

    @Update
    override fun update(item: SideSymbol)
}
