package com.pridador.smartkeyboard.prefs

import android.content.Context
import android.media.AudioManager
import android.view.HapticFeedbackConstants
import android.view.View
import com.blankj.utilcode.util.Utils
import com.pridador.smartkeyboard.config.ime.ImePrefs

/** Key sounds and vibration, at the levels set on the key effect screen (0 = off). */
object InputFeedbacks {
    enum class SoundEffect(val effectType: Int) {
        Standard(AudioManager.FX_KEYPRESS_STANDARD),
        Return(AudioManager.FX_KEYPRESS_RETURN),
        SpaceBar(AudioManager.FX_KEYPRESS_SPACEBAR),
        Delete(AudioManager.FX_KEYPRESS_DELETE)
    }

    /**
     * Level 0 or below plays nothing; otherwise the volume is level / 10, so level 2 plays at 0.2.
     */
    fun playSound(effect: SoundEffect) {
        val level = ImePrefs.getInstance().keyboard().keySoundLevel().getValue()
        if (level <= 0) return
        val audio = Utils.getApp().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audio.playSoundEffect(effect.effectType, level / 10f)
    }

    fun performHapticFeedback(view: View) {
        // Only whether vibration is on matters here; the level does not change the tap.
        if (ImePrefs.getInstance().keyboard().keyVibrationLevel().getValue() <= 0) return
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
    }
}
