package com.pridador.smartkeyboard

import android.view.KeyEvent
import com.blankj.utilcode.util.Utils
import com.pridador.smartkeyboard.core.CandidateListItem
import com.pridador.smartkeyboard.core.Rime

/**
 * The Chinese engine that Kernel hands on to: key events become Rime keys, and the composition,
 * its candidates and what the engine commits are read back from core.Rime (librime through the
 * native bridge). The engine starts on first use, on the Rime data that the application copies
 * from assets/rime to the external files folder "rime"; startup starts it again on that folder.
 *
 * While composing, commitPreview is the text that confirming would commit; once the composition
 * has ended (a chosen candidate, space or enter, punctuation, commit), it is the committed text,
 * for the keyboard to hand to the editor, until the next key or choice.
 */
object RimeEngine {
    // X11 modifier masks, as librime reads them
    private const val SHIFT_MASK = 1
    private const val CONTROL_MASK = 1 shl 2
    private const val ALT_MASK = 1 shl 3

    /** Rime key names of the keys that type no character. */
    private val keyNames = mapOf(
        KeyEvent.KEYCODE_DEL to "BackSpace",
        KeyEvent.KEYCODE_FORWARD_DEL to "Delete",
        KeyEvent.KEYCODE_ENTER to "Return",
        KeyEvent.KEYCODE_SPACE to "space",
        KeyEvent.KEYCODE_TAB to "Tab",
        KeyEvent.KEYCODE_ESCAPE to "Escape",
        KeyEvent.KEYCODE_DPAD_LEFT to "Left",
        KeyEvent.KEYCODE_DPAD_RIGHT to "Right",
        KeyEvent.KEYCODE_DPAD_UP to "Up",
        KeyEvent.KEYCODE_DPAD_DOWN to "Down",
        KeyEvent.KEYCODE_PAGE_UP to "Page_Up",
        KeyEvent.KEYCODE_PAGE_DOWN to "Page_Down",
        KeyEvent.KEYCODE_MOVE_HOME to "Home",
        KeyEvent.KEYCODE_MOVE_END to "End"
    )

    private var committed = ""

    init {
        startup()
    }

    fun startup() {
        val dataDir = Utils.getApp().getExternalFilesDir("rime").toString()
        Rime.startup(dataDir, dataDir, false)
        committed = ""
        Rime.refreshContext()
    }

    fun exit() {
        Rime.exitAndReset()
        committed = ""
    }

    fun selectSchema(schema: String) {
        Rime.selectSchemaAndRefresh(schema)
    }

    fun setOption(option: String, onOff: Boolean) {
        Rime.setOption(option, onOff)
    }

    fun clearComposition() {
        Rime.clearAndRefresh()
        committed = ""
    }

    /** Key presses go to the engine (releases are not sent); a key with no Rime code is dropped there. */
    fun processKey(event: KeyEvent) {
        if (event.action != KeyEvent.ACTION_DOWN) return
        // Printable keys: the X11 code of a Latin-1 character is the character itself.
        val keyCode = keyNames[event.keyCode]?.let { Rime.getKeycode(it) } ?: event.unicodeChar
        var mask = 0
        if (event.isShiftPressed) mask = mask or SHIFT_MASK
        if (event.isCtrlPressed) mask = mask or CONTROL_MASK
        if (event.isAltPressed) mask = mask or ALT_MASK
        committed = ""
        Rime.processKeyAndRefresh(keyCode, mask)
        takeCommit()
    }

    /** index is on the current candidate page. */
    fun selectCandidate(index: Int) {
        committed = ""
        Rime.selectCandidateAndRefresh(index)
        takeCommit()
    }

    fun selectPredictive(index: Int) {
        selectPredictWord(index)
    }

    /** librime has no prediction: nothing is predicted, so nothing is chosen. */
    fun selectPredictWord(index: Int) {
        committed = ""
        Rime.selectPredictWordAndRefresh(index)
        takeCommit()
    }

    /** Ends the composition with words as what the engine commits (e.g. a candidate the keyboard added). */
    fun commit(words: String) {
        Rime.clearAndRefresh()
        committed = words
    }

    private fun takeCommit() {
        Rime.getCommit()?.let { committed = it.commitText }
    }

    fun isComposing(): Boolean = Rime.isComposing()

    fun preedit(): String = Rime.getPreeditText()

    fun commitPreview(): String = if (Rime.isComposing()) Rime.getCommitPreview() else committed

    fun candidates(): Array<CandidateListItem> = Rime.getContext()?.getCandidates() ?: arrayOf()

    /** A new list each call, which the keyboard may add its own candidates to. */
    fun candidateList(): MutableList<CandidateListItem> = candidates().toMutableList()

    fun candidateComments(): Array<String> = Rime.getCandidateComments(null)
}
