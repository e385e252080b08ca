package com.pridador.smartkeyboard.ui.activity.home.keyboard

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pridador.smartkeyboard.config.ime.ImePrefs
import com.pridador.smartkeyboard.databinding.ViewKeyboardSettingBinding
import com.pridador.smartkeyboard.manager.InputModeSwitcherManager
import com.pridador.smartkeyboard.utils.MMKvUtils

/**
 * Keyboard manage's settings page: the key layout (QWERTY or T9) and the key sound and vibration
 * levels, stored as the key effect screen stores them (ImePrefs and the "sound"/"vibration" keys).
 */
class KeyboardSettingView(context: Context) : FrameLayout(context) {

    private val binding = ViewKeyboardSettingBinding.inflate(LayoutInflater.from(context), this, true)
    private val prefs get() = ImePrefs.getInstance().keyboard()

    init {
        binding.ivQwerty.setOnClickListener { setLayout("qwerty") }
        binding.ivT9.setOnClickListener { setLayout("t9") }
        // Setting isChecked in refresh fires this listener too, so it writes only when the switch
        // disagrees with the stored level. Turning a switch on restores level 2.
        binding.swSound.setOnCheckedChangeListener { _, on -> if (on != (level("sound") != 0)) setSound(if (on) 2 else 0) }
        binding.swVibration.setOnCheckedChangeListener { _, on -> if (on != (level("vibration") != 0)) setVibration(if (on) 2 else 0) }
        // fromUser ignores the calls that setValue makes in refresh.
        binding.sliderSound.setOnValueChangeListener { _, value, fromUser -> if (fromUser) setSound(value) }
        binding.sliderVibration.setOnValueChangeListener { _, value, fromUser -> if (fromUser) setVibration(value) }
        refresh()
    }

    /** Shows the stored values. */
    fun refresh() {
        val t9 = prefs.getKeyboardLayout().getValue() == "t9"
        binding.ivQwertyRadio.isSelected = !t9
        binding.ivT9Radio.isSelected = t9
        binding.sliderSound.setValue(level("sound").toFloat())
        binding.swSound.isChecked = level("sound") != 0
        binding.sliderVibration.setValue(level("vibration").toFloat())
        binding.swVibration.isChecked = level("vibration") != 0
    }

    /**
     * Both levels are 2 when never stored, the same level the switches restore.
     */
    private fun level(key: String) = MMKvUtils.getInt(key, 2)

    /** The chosen layout is stored (ImePrefs keyboard_layout) as the keyboard's current layout, which it shows next. */
    private fun setLayout(layout: String) {
        InputModeSwitcherManager.setSkbLayout(if (layout == "t9") InputModeSwitcherManager.SKB_T9 else InputModeSwitcherManager.SKB_QWERTY_CN)
        refresh()
    }

    private fun setSound(value: Int) {
        // Written to both stores: the keyboard reads ImePrefs, while this page reads MMKV.
        prefs.keySoundLevel().setValue(value)
        MMKvUtils.putInt("sound", value)
        refresh()
    }

    private fun setVibration(value: Int) {
        prefs.keyVibrationLevel().setValue(value)
        MMKvUtils.putInt("vibration", value)
        refresh()
    }
}
