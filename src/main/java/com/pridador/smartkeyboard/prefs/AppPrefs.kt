package com.pridador.smartkeyboard.prefs

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.blankj.utilcode.util.Utils
import com.pridador.smartkeyboard.manager.InputModeSwitcherManager
import com.pridador.smartkeyboard.ui.view.preference.ManagedPreference.PBool
import com.pridador.smartkeyboard.ui.view.preference.ManagedPreference.PFloat
import com.pridador.smartkeyboard.ui.view.preference.ManagedPreference.PInt

/**
 * The keyboard's layout settings, kept in the app's default shared preferences.
 */
class AppPrefs private constructor(prefs: SharedPreferences) {
    /**
     * Each key and default below is the stored preference name; renaming a key loses the value
     * users have already saved.
     */
    inner class KeyboardSetting(p: SharedPreferences) {
        val keyboardHeightRatio = PFloat(p, "keyboard_height_ratio", 0.3f)
        val keyboardHeightRatioLandscape = PFloat(p, "keyboard_height_ratio_landscape", 0.45f)
        val keyHeightRatio = PFloat(p, "key_height_ratio", 0.075f)
        val keyHeightRatioLandscape = PFloat(p, "key_height_ratio_landscape", 0.11f)
        val floatMode = PBool(p, "keyboard_float_mode", false)
        val floatModeLandscape = PBool(p, "keyboard_float_mode_landscape", false)
        /** Layout (0xff00 bits, a KeyboardLoaderUtil skb value) and letter case (low bits). */
        val inputMode = PInt(p, "input_mode", InputModeSwitcherManager.SKB_QWERTY_CN)
        val keyboardBottomPadding = PInt(p, "keyboard_bottom_padding", 0)
        val functionRowEnabled = PBool(p, "function_row_enabled", false)
    }

    inner class LayoutSetting(p: SharedPreferences) {
        val sidePaddingEnabled = PBool(p, "side_padding_enabled", false)
        val barHeightPercent = PInt(p, "bar_height_percent", 20)
    }

    val keyboardSetting = KeyboardSetting(prefs)
    val layoutSetting = LayoutSetting(prefs)

    companion object {
        private var instance: AppPrefs? = null

        // Built on first use from the app's default preferences; every later call returns the same
        // object.
        fun getInstance(): AppPrefs = instance
            ?: AppPrefs(PreferenceManager.getDefaultSharedPreferences(Utils.getApp())).also { instance = it }
    }
}
