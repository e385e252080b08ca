/*
 * Passes keyboard-level requests straight to RimeEngine, so callers reach the engine through this
 * one object. Candidate selection is the only call that branches: it asks DecodingInfo whether
 * prediction is active. A schema change is always followed by reapplying two option flags from
 * ImePrefs. A session reset clears the composition and then reselects the stored schema.
 */
package com.pridador.smartkeyboard.core

import android.view.KeyEvent
import com.pridador.smartkeyboard.RimeEngine
import com.pridador.smartkeyboard.config.ime.ImePrefs
import com.pridador.smartkeyboard.service.DecodingInfo

object Kernel {
    fun getCandidateList(): MutableList<CandidateListItem> {
        return RimeEngine.candidateList()
    }

    fun getCommitPreview(): String {
        return RimeEngine.commitPreview()
    }

    fun getPreedit(): String {
        return RimeEngine.preedit()
    }

    fun getCandidates(): Array<CandidateListItem> {
        return RimeEngine.candidates()
    }

    fun getCandidateComments(): Array<String> {
        return RimeEngine.candidateComments()
    }

    /**
     * While DecodingInfo reports prediction, the index goes to selectPredictive; otherwise it goes
     * to normal candidate selection.
     */
    fun selectCandidate(index: Int) {
        if (DecodingInfo.isPredicting()) {
            RimeEngine.selectPredictive(index)
        } else {
            RimeEngine.selectCandidate(index)
        }
    }

    fun commitWords(words: String) {
        RimeEngine.commit(words)
    }

    fun processKeyEvent(event: KeyEvent) {
        RimeEngine.processKey(event)
    }

    fun isComposing(): Boolean {
        return RimeEngine.isComposing()
    }

    fun shutdownEngine() {
        RimeEngine.exit()
    }

    /**
     * Synchronized so that concurrent callers cannot interleave one schema switch with another
     * caller's option reapplication.
     */
    @Synchronized
    fun selectSchema(schema: String) {
        RimeEngine.selectSchema(schema)
        applyRimeOptions()
    }

    fun resetSession() {
        // Clearing comes first, and reselecting the preferred schema through selectSchema also
        // reapplies the options.
        RimeEngine.clearComposition()
        selectSchema(ImePrefs.getInstance().input().schema().getValue())
    }

    fun selectPredictWord(index: Int) {
        RimeEngine.selectPredictWord(index)
    }

    fun applyRimeOptions() {
        val traditionalization: Boolean = ImePrefs.getInstance().input().traditionalization().getValue()
        RimeEngine.setOption("traditionalization", traditionalization)
        val emoji: Boolean = ImePrefs.getInstance().input().emoji().getValue()
        RimeEngine.setOption("emoji", emoji)
    }

    fun startup() {
        RimeEngine.startup()
    }
}
