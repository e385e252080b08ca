package com.pridador.smartkeyboard.database.entry

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows default to the pinyin type; only "number" rows reach the number list.
 */
@Entity(tableName = "side_symbol")
data class SideSymbol(
    /**
     * 输入key
     */
    @ColumnInfo(name = "symbolKey") @PrimaryKey var symbolKey: String,
    /**
     * 输入value
     */
    @ColumnInfo(name = "symbolValue") var symbolValue: String,
    /**
     * 类型，拼音，数字
     */
    @ColumnInfo(name = "type") val type: String = "pinyin"
) {
    /** The text shown in the side column (the key) and the text it commits (the value). */
    val displayText get() = symbolKey
    val symbolText get() = symbolValue
    val symbol get() = symbolValue
}
