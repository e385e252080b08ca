/*
 * Lets the user set key-press sound and vibration levels, each through a switch and a slider kept
 * in step. Every change is written both to ImePrefs keyboard settings and to MMKV under "sound" or
 * "vibration", from which initData restores the controls with a default of 2. A switch sets its
 * level to 0 when turned off and back to 2 when turned on; a slider value of 0 unchecks its switch
 * and any other value checks it.
 */
package com.pridador.smartkeyboard.ui.activity.setting

import android.os.Bundle
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.config.ime.ImePrefs
import com.pridador.smartkeyboard.databinding.ActivityKeyEffectBinding
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.tools.base.BaseActivity
import com.tools.base.BaseViewModel

class KeyEffectActivity : BaseActivity<ActivityKeyEffectBinding, BaseViewModel>() {

    override fun layoutId(): Int {
        return R.layout.activity_key_effect
    }

    override fun createObserver() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        binding().toolbar.title = resources.getString(R.string.key_effect)
    }

    override fun bindingVariable(): Int? {
        return null
    }

    override fun initData() {

        // Level 0 means off, so the switch starts checked for any stored non-zero value; with
        // nothing stored, both controls start at 2.
        var sound = MMKvUtils.getInt("sound", 2)
        binding().sliderSound.setValue(sound.toFloat())
        binding().swSound.isChecked = sound != 0

        var vibration = MMKvUtils.getInt("vibration", 2)
        binding().sliderVibration.setValue(vibration.toFloat())
        binding().swVibration.isChecked = vibration != 0

        // The listeners are attached only after the stored levels are shown, so restoring those
        // values above writes nothing back.
        binding().swSound.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                binding().sliderSound.setValue(0f)
                ImePrefs.getInstance().keyboard().keySoundLevel().setValue(0)
                MMKvUtils.putInt("sound", 0)
            } else {
                // Turning a switch back on always restores level 2, not the level that was in use
                // before it was turned off.
                binding().sliderSound.setValue(2f)
                ImePrefs.getInstance().keyboard().keySoundLevel().setValue(2)
                MMKvUtils.putInt("sound", 2)
            }
        }

        binding().swVibration.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                binding().sliderVibration.setValue(0f)
                ImePrefs.getInstance().keyboard().keyVibrationLevel().setValue(0)
                MMKvUtils.putInt("vibration", 0)
            } else {
                binding().sliderVibration.setValue(2f)
                ImePrefs.getInstance().keyboard().keyVibrationLevel().setValue(2)
                MMKvUtils.putInt("vibration", 2)
            }
        }

        binding().sliderSound.setOnValueChangeListener { slider, value, fromUser ->
            if (fromUser) {
                if (value == 0) {
                    binding().swSound.isChecked = false
                    ImePrefs.getInstance().keyboard().keySoundLevel().setValue(0)
                    MMKvUtils.putInt("sound", 0)
                } else {
                    binding().swSound.isChecked = true
                    ImePrefs.getInstance().keyboard().keySoundLevel().setValue(value)
                    MMKvUtils.putInt("sound", value)
                }
            }
        }

        binding().sliderVibration.setOnValueChangeListener { slider, value, fromUser ->
            if (fromUser) {
                if (value == 0) {
                    binding().swVibration.isChecked = false
                    ImePrefs.getInstance().keyboard().keyVibrationLevel().setValue(0)
                    MMKvUtils.putInt("vibration", 0)
                } else {
                    binding().swVibration.isChecked = true
                    ImePrefs.getInstance().keyboard().keyVibrationLevel().setValue(value)
                    MMKvUtils.putInt("vibration", value)
                }
            }
        }

    }

}
