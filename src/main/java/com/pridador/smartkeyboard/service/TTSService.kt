package com.pridador.smartkeyboard.service

import android.speech.tts.TextToSpeech

/** Read-aloud for the voice panel: stop ends whatever is being spoken. */
object TTSService {
    /**
     * Null until assigned; stop() then does nothing.
     */
    var textToSpeech: TextToSpeech? = null

    fun stop() {
        textToSpeech?.stop()
    }
}
