package com.pridador.smartkeyboard.ui.keyboard

import android.view.KeyEvent

/*
 * Key presets by key code: main label, then the small labels (KeyboardLoaderUtil reads them by
 * position). Negative codes are the keyboard's own keys: -1 shift, -2 Chinese/English, -3 symbols
 * and emoji, -5 number layout, -6 back from it, -12 side column, -13/-14 punctuation.
 */
private val letters = "QWERTYUIOPASDFGHJKLZXCVBNM"
/**
 * Indexed by letter position: the first ten letters are the top row, so Q gets "1" and P gets "0".
 */
private val topRowDigits = "1234567890"

/**
 * Relies on KEYCODE_A to KEYCODE_Z being consecutive, so 'C' maps to KEYCODE_A + 2, which is
 * KEYCODE_C.
 */
private fun letterCode(c: Char) = KeyEvent.KEYCODE_A + (c - 'A')

/**
 * Every preset map starts from these. Map `+` keeps the right-hand value on a duplicate key, so a
 * keyboard's own entry for the same code replaces the one here.
 */
private val functionKeys = mapOf(
    -3 to arrayOf("符"),
    -5 to arrayOf("123"),
    -6 to arrayOf("返回"),
    KeyEvent.KEYCODE_SPACE to arrayOf(""),
    KeyEvent.KEYCODE_DEL to arrayOf("")
)

/** English QWERTY: upper-case letters (drawn lower-case while the case is lower), digits above the top row. */
fun getEnglishKeyPresets(): Map<Int, Array<String>> =
    functionKeys + (-14 to arrayOf(".")) + letters.mapIndexed { i, c ->
        letterCode(c) to arrayOf(c.toString(), if (i < 10) topRowDigits[i].toString() else "", "")
    }

/** Chinese QWERTY (pinyin): lower-case letters, the syllable separator and the Chinese comma. */
fun getLocalizedKeyPresets(): Map<Int, Array<String>> =
    functionKeys + (-13 to arrayOf("，")) + (KeyEvent.KEYCODE_APOSTROPHE to arrayOf("'", "")) +
        letters.map { c -> letterCode(c) to arrayOf(c.lowercaseChar().toString(), "") }

/** T9: the letters of each digit key, with the digit above them. */
fun getNumberKeyPresets(): Map<Int, Array<String>> =
    functionKeys + mapOf(
        KeyEvent.KEYCODE_APOSTROPHE to arrayOf("分词", "1"),
        KeyEvent.KEYCODE_CLEAR to arrayOf("重输"),
        KeyEvent.KEYCODE_0 to arrayOf("0")
    ) + listOf("ABC", "DEF", "GHI", "JKL", "MNO", "PQRS", "TUV", "WXYZ").mapIndexed { i, s ->
        (KeyEvent.KEYCODE_2 + i) to arrayOf(s, (i + 2).toString())
    }

/** Number keyboard: digits, "." and "@"; more symbols are in its side column. */
fun getNumberSymbolKeyPresets(): Map<Int, Array<String>> =
    functionKeys + mapOf(-14 to arrayOf("."), KeyEvent.KEYCODE_AT to arrayOf("@")) +
        (0..9).map { (KeyEvent.KEYCODE_0 + it) to arrayOf(it.toString()) }

/**
 * Shares the number keyboard's map, so changing either changes both.
 */
fun getPhoneKeyPresets(): Map<Int, Array<String>> = getNumberSymbolKeyPresets()
