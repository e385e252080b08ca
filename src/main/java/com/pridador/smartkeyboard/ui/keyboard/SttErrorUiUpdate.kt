/*
 * Shows the voice panel's error layout in place of its input group, stops TTSService and the wave
 * animation, and sets voice state 0.
 */
package com.pridador.smartkeyboard.ui.keyboard

import android.view.View
import com.pridador.smartkeyboard.service.TTSService

internal fun InputView.updateSttErrorUi() {
    binding.voiceInput.llError.visibility = View.VISIBLE
    binding.voiceInput.gpInput.visibility = View.GONE
    TTSService.stop()
    binding.voiceInput.waveView.stopAnimation()
    setVoiceInputState(0)
}
