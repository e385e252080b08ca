package com.pridador.smartkeyboard.config.ime

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.blankj.utilcode.util.Utils
import com.pridador.smartkeyboard.ui.view.preference.ManagedPreference.PBool
import com.pridador.smartkeyboard.ui.view.preference.ManagedPreference.PInt
import com.pridador.smartkeyboard.ui.view.preference.ManagedPreference.PString

/**
 * Input method settings. The application calls init with its default preferences; without that
 * call the first getInstance opens them itself.
 */
class ImePrefs private constructor(p: SharedPreferences) {
    /**
     * Each setting wraps one key with its default, which applies until a value is written.
     */
    class Input(p: SharedPreferences) {
        private val schema = PString(p, "input_schema", "luna_pinyin_simp")
        private val traditionalization = PBool(p, "input_traditionalization", false)
        private val emoji = PBool(p, "input_emoji", true)
        fun schema() = schema
        fun traditionalization() = traditionalization
        fun emoji() = emoji
    }

    class Keyboard(p: SharedPreferences) {
        /**
         * Both levels default to 2.
         */
        private val keySoundLevel = PInt(p, "key_sound_level", 2)
        private val keyVibrationLevel = PInt(p, "key_vibration_level", 2)
        private val keyboardLayout = PString(p, "keyboard_layout", "qwerty")
        fun keySoundLevel() = keySoundLevel
        fun keyVibrationLevel() = keyVibrationLevel
        fun getKeyboardLayout() = keyboardLayout
    }

    class Internal(p: SharedPreferences) {
        /**
         * Reads 0 until a data version has been written.
         */
        val dataVersion = PInt(p, "data_version", 0)
    }

    private val input = Input(p)
    private val keyboard = Keyboard(p)
    val internal = Internal(p)

    fun input() = input
    fun keyboard() = keyboard
    /**
     * Returns the same object as keyboard().
     */
    fun getKeyboardPrefs() = keyboard

    companion object {
        private var instance: ImePrefs? = null

        /**
         * Replaces any earlier instance, even one getInstance already created; callers holding the
         * old one keep it.
         */
        fun init(preferences: SharedPreferences) {
            instance = ImePrefs(preferences)
        }

        /**
         * Without init, this opens the app's default SharedPreferences through Utils.getApp().
         */
        fun getInstance(): ImePrefs = instance
            ?: ImePrefs(PreferenceManager.getDefaultSharedPreferences(Utils.getApp())).also { instance = it }
    }
}
