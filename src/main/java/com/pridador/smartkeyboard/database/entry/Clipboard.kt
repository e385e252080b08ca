/*
 * Room entity for one clipboard entry keyed by its text, so saving the same text again replaces
 * the row; isKeep is an Int flag and time defaults to creation time.
 */
package com.pridador.smartkeyboard.database.entry

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "clipboard")
data class Clipboard(
    /**
     * 剪贴板内容
     */
    @ColumnInfo(name = "content") @PrimaryKey var content: String,
    /**
     * 是否固定
     */
    @ColumnInfo(name = "isKeep") var isKeep: Int = 0,
    /**
     * 时间
     */
    @ColumnInfo(name = "time") val time: Long = System.currentTimeMillis()
) {
    /**
     * 是否被选中
     */
    @Ignore
    var selected: Boolean = false
}
