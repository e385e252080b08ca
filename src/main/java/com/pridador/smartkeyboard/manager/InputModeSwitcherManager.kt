package com.pridador.smartkeyboard.manager

import android.view.inputmethod.EditorInfo
import com.pridador.smartkeyboard.config.ime.ImePrefs
import com.pridador.smartkeyboard.prefs.AppPrefs

/**
 * The current input mode: the layout (a KeyboardLoaderUtil skb value, in the 0xff00 bits of
 * AppPrefs.keyboardSetting.inputMode), and the toggle states the layout's toggle keys show.
 */
object InputModeSwitcherManager {
    /**
     * Layout codes live in the 0xff00 bits; getSkbLayout masks off the low byte.
     */
    const val SKB_QWERTY_CN = 0x1000
    const val SKB_T9 = 0x2000
    const val SKB_QWERTY_CN_SHIFT = 0x3000
    const val SKB_QWERTY_EN = 0x4000
    const val SKB_NUMBER = 0x5000
    const val SKB_PHONE = 0x7000

    /** Letter case: 0 lower, 1 upper for the next letter, 2 caps lock. */
    const val CASE_LOWER = 0
    const val CASE_UPPER_FIRST = 1
    const val CASE_CAPS_LOCK = 2

    /** enterKeyState: the action the enter key shows (0 go, 1 search, 2 send, 3 next, 4 done). */
    class ToggleStates(var enterKeyState: Int = 4, var charCase: Int = CASE_LOWER)

    /**
     * One shared instance whose fields are changed in place.
     */
    val toggleStates = ToggleStates()

    /**
     * The Chinese layout the language key returns to: the app's setting ImePrefs keyboard_layout ("t9" or
     * "qwerty"), which the keyboard's own switch keeps too; and the text layout -6 (back) returns to.
     */
    private var lastChineseLayout
        get() = if (ImePrefs.getInstance().keyboard().getKeyboardLayout().getValue() == "t9") SKB_T9 else SKB_QWERTY_CN
        set(layout) = ImePrefs.getInstance().keyboard().getKeyboardLayout().setValue(if (layout == SKB_T9) "t9" else "qwerty")
    /**
     * Kept in memory only, so it starts again at Chinese QWERTY on a fresh process.
     */
    private var lastTextLayout = SKB_QWERTY_CN

    private val inputMode get() = AppPrefs.getInstance().keyboardSetting.inputMode

    /**
     * Example: a stored 0x4003 reads as 0x4000, the English QWERTY layout.
     */
    fun getSkbLayout(): Int = inputMode.getValue() and 0xff00

    fun isChinese() = isChinese(getSkbLayout())
    fun isEnglish() = getSkbLayout() == SKB_QWERTY_EN
    fun isEnglishLower() = isEnglish() && toggleStates.charCase == CASE_LOWER
    fun isEnglishUpperFirst() = isEnglish() && toggleStates.charCase == CASE_UPPER_FIRST

    /** The number and phone layouts have no language key. */
    fun isSwitchDisabled() = getSkbLayout() == SKB_NUMBER || getSkbLayout() == SKB_PHONE

    fun setSkbLayout(layout: Int) {
        // SKB_QWERTY_CN_SHIFT is stored as "qwerty", so switching language later returns to
        // SKB_QWERTY_CN.
        if (isChinese(layout)) lastChineseLayout = layout
        // Number and phone are never remembered here, so backToTextLayout cannot land in them.
        if (layout != SKB_NUMBER && layout != SKB_PHONE) lastTextLayout = layout
        // Stores the bare layout code; any low-byte bits of the old value are dropped.
        inputMode.setValue(layout)
    }

    private fun isChinese(layout: Int) = layout == SKB_QWERTY_CN || layout == SKB_T9 || layout == SKB_QWERTY_CN_SHIFT

    /** Chinese and English swap; the Chinese side keeps its last layout (QWERTY or T9). */
    fun switchLanguage() = setSkbLayout(if (isEnglish()) lastChineseLayout else SKB_QWERTY_EN)

    /** Back from the number layout to the text layout used before. */
    fun backToTextLayout() = setSkbLayout(lastTextLayout)

    /** Shift: lower -> upper for one letter -> caps lock -> lower. */
    fun toggleCase() {
        // Example: caps lock gives (2 + 1) % 3 = 0, which is lower case.
        toggleStates.charCase = (toggleStates.charCase + 1) % 3
    }

    /** After a letter, an upper case for one letter falls back to lower. */
    fun onLetterTyped() {
        if (toggleStates.charCase == CASE_UPPER_FIRST) toggleStates.charCase = CASE_LOWER
    }

    /** Reads the editor's action, which the enter key shows. */
    fun requestInputWithSkb(editorInfo: EditorInfo?) {
        // A null editor reads as options 0, so the enter key shows done (4).
        val options = editorInfo?.imeOptions ?: 0
        // NO_ENTER_ACTION takes precedence over any action. Actions not listed, including DONE,
        // show 4.
        toggleStates.enterKeyState = if (options and EditorInfo.IME_FLAG_NO_ENTER_ACTION != 0) 4 else
            when (options and EditorInfo.IME_MASK_ACTION) {
                EditorInfo.IME_ACTION_GO -> 0
                EditorInfo.IME_ACTION_SEARCH -> 1
                EditorInfo.IME_ACTION_SEND -> 2
                EditorInfo.IME_ACTION_NEXT -> 3
                else -> 4
            }
    }
}
