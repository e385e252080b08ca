package com.pridador.smartkeyboard.config.key

import android.content.res.Configuration
import android.graphics.Color

/** Colours of the keys: text, key face, pressed face and the function (enter) key. */
class KeyUIStyle(
    private val keyTextColor: Int,
    private val keyColor: Int,
    private val keyPressedColor: Int,
    private val functionKeyColor: Int
) {
    fun keyTextColor() = keyTextColor
    fun keyColor() = keyColor
    fun keyPressedColor() = keyPressedColor
    fun functionKeyColor() = functionKeyColor
}

/** Picks the light or dark key style from the night mode. */
object KeyUIStyleManager {
    /**
     * The function key colour is the same in both styles; only text, face and pressed colours
     * differ.
     */
    private val light = KeyUIStyle(Color.BLACK, Color.WHITE, Color.parseColor("#C9CED6"), Color.parseColor("#5E75F9"))
    private val dark = KeyUIStyle(Color.WHITE, Color.parseColor("#3A3A3C"), Color.parseColor("#636366"), Color.parseColor("#5E75F9"))
    private var night = false

    fun init(config: Configuration) {
        // Keeps only the night bits of uiMode, so any value other than UI_MODE_NIGHT_YES counts as
        // light.
        onNightModeChanged(config.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES)
    }

    /**
     * This only flips the flag; views that already took their colours keep them until restyled.
     */
    fun onNightModeChanged(isNight: Boolean) {
        night = isNight
    }

    fun currentStyle() = if (night) dark else light
}

object KeyUiPrefs {
    /** Corner radius of a key face, in pixels. */
    fun keyRadius() = 12

    /** Key size scales in thousandths (1000 = the layout's size). */
    fun keyHorizontalScale() = 1000
    fun keyVerticalScale() = 1000
}
