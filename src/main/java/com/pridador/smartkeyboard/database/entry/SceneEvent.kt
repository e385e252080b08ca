/*
 * Room entity for a counted event keyed by id; count starts at 0, and time is set when the object
 * is built, not when it is saved.
 */
package com.pridador.smartkeyboard.database.entry

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "scene_event")
@Keep
data class SceneEvent(
    @ColumnInfo(name = "id") @PrimaryKey var id: String,
    /**
     * 次数
     */
    @ColumnInfo(name = "count") var count: Int = 0,
    /**
     * 时间
     */
    @ColumnInfo(name = "time") val time: Long = System.currentTimeMillis()
)
