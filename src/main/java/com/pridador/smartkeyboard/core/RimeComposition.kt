package com.pridador.smartkeyboard.core

import androidx.annotation.Keep

@Keep
data class RimeComposition(
    val length: Int = 0,
    val cursorPos: Int = 0,
    val selStart: Int = 0,
    val selEnd: Int = 0,
    val preedit: String? = "",
    val commitTextPreview: String? = null
) {
    // selEnd is a byte offset into the UTF-8 encoded preedit; this converts it to a char index.
    fun getSelEndPos(): Int {
        // A preedit of "你a" is 4 UTF-8 bytes, so selEnd 3 gives "你", char index 1. A zero length
        // always gives 0.
        return if (length == 0) 0 else preedit?.toByteArray()?.let { String(it, 0, selEnd).length } ?: 0
    }

    // selStart is a byte offset into the UTF-8 encoded preedit; this converts it to a char index.
    fun getSelStartPos(): Int {
        return if (length == 0) 0 else preedit?.toByteArray()?.let { String(it, 0, selStart).length } ?: 0
    }
}
