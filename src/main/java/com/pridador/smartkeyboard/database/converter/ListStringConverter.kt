/*
 * Lets Room store List<String> columns as JSON text. serialize writes the list with Gson, and
 * stringToObject reads it back into a list of strings.
 */
package com.pridador.smartkeyboard.database.converter

import androidx.room.TypeConverter
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken

class ListStringConverter {
    @TypeConverter
    fun serialize(values: List<String>): String {
        return GsonUtils.toJson(values)
    }

    @TypeConverter
    fun stringToObject(value: String): List<String> {
        // The anonymous TypeToken subclass keeps the List<String> type at runtime, which generic
        // erasure would otherwise lose.
        return GsonUtils.fromJson<List<String>>(
            value, object : TypeToken<List<String>>() {
            }.getType()
        )
    }
}
