package com.pridador.smartkeyboard.ui.keyboard

import android.annotation.SuppressLint
import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import com.pridador.smartkeyboard.callback.CandidateViewListener
import com.pridador.smartkeyboard.databinding.KeyboardContainerBinding
import com.pridador.smartkeyboard.entity.keyboard.SoftKey
import com.pridador.smartkeyboard.manager.InputModeSwitcherManager
import com.pridador.smartkeyboard.prefs.behavior.SkbMenuMode
import com.pridador.smartkeyboard.service.DecodingInfo
import com.pridador.smartkeyboard.service.ImeService
import com.pridador.smartkeyboard.view.keyboard.KeyboardManager
import com.pridador.smartkeyboard.view.keyboard.container.ClipBoardContainer
import com.pridador.smartkeyboard.view.keyboard.container.T9TextContainer
import com.pridador.smartkeyboard.view.popup.PopupComponent

/**
 * The keyboard's view (layout keyboard_container): candidates bar, keyboard containers and the
 * panels. Tapped keys come here and reach the editor through the service's input connection.
 */
@SuppressLint("ViewConstructor")
class InputView(context: Context, val inputMethodService: ImeService) : RelativeLayout(context), CandidateViewListener {
    enum class ImeState { STATE_IDLE, STATE_INPUT, STATE_COMPOSING, STATE_PREDICT }

    var imeState = ImeState.STATE_IDLE
    /** The package of the app being typed in. */
    var currentName = ""
    private var voiceInputState = 0
    val binding: KeyboardContainerBinding = KeyboardContainerBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        KeyboardManager.getInstance().setData(binding.skbInputKeyboardView, this)
        binding.candidatesBar.initialize(this)
        val overlay = PopupComponent.requireInstance().overlay
        (overlay.parent as? RelativeLayout)?.removeView(overlay)
        addView(overlay, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private val inputConnection get() = inputMethodService.currentInputConnection

    fun onStartInputView(editorInfo: EditorInfo) {
        currentName = editorInfo.packageName ?: ""
        InputModeSwitcherManager.requestInputWithSkb(editorInfo)
        resetState()
        KeyboardManager.getInstance().switchKeyboard(InputModeSwitcherManager.getSkbLayout())
    }

    /** A cursor moved by the user ends what was being composed. */
    fun onUpdateSelection(newSelStart: Int, newSelEnd: Int, candidatesEnd: Int) {
        if (imeState != ImeState.STATE_IDLE && (newSelStart != newSelEnd || newSelStart != candidatesEnd)) resetState()
    }

    fun resetState() {
        imeState = ImeState.STATE_IDLE
        DecodingInfo.reset()
        binding.candidatesBar.refreshCandidates()
    }

    /** Recording was refused for good (TransparentActivity): voice input ends. */
    fun onRecordPermissionDenied() = setVoiceInputState(0)

    fun setVoiceInputState(state: Int) {
        voiceInputState = state
    }

    /** The text a key types: letters in the current case, T9 digits, space; empty for function keys. */
    fun keyText(key: SoftKey): String {
        val code = key.keyCode()
        return when {
            code == KeyEvent.KEYCODE_SPACE -> " "
            code == KeyEvent.KEYCODE_APOSTROPHE -> "'"
            code in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 -> (code - KeyEvent.KEYCODE_0).toString()
            code in KeyEvent.KEYCODE_A..KeyEvent.KEYCODE_Z ->
                if (InputModeSwitcherManager.isEnglish() && !InputModeSwitcherManager.isEnglishLower()) key.keyLabel().uppercase()
                else key.keyLabel().lowercase()
            code < 0 && code != -13 && code != -14 -> ""
            code == KeyEvent.KEYCODE_DEL || code == KeyEvent.KEYCODE_ENTER || code == KeyEvent.KEYCODE_CLEAR -> ""
            else -> key.keyLabel()
        }
    }

    /** Acts on a tapped key (also keys of the side column and the symbol pages). */
    fun responseKeyEvent(key: SoftKey) {
        val manager = KeyboardManager.getInstance()
        when (key.keyCode()) {
            -1 -> {
                InputModeSwitcherManager.toggleCase()
                manager.getCurrentContainer()?.keyboardView?.updateToggleStates()
            }
            -2 -> {
                InputModeSwitcherManager.switchLanguage()
                manager.switchKeyboard(InputModeSwitcherManager.getSkbLayout())
            }
            -3 -> manager.switchKeyboard(KeyboardManager.SYMBOL)
            -5 -> {
                InputModeSwitcherManager.setSkbLayout(InputModeSwitcherManager.SKB_NUMBER)
                manager.switchKeyboard(InputModeSwitcherManager.SKB_NUMBER)
            }
            -6 -> {
                InputModeSwitcherManager.backToTextLayout()
                manager.switchKeyboard(InputModeSwitcherManager.getSkbLayout())
            }
            KeyEvent.KEYCODE_DEL -> deleteBackward()
            KeyEvent.KEYCODE_ENTER -> performSend()
            KeyEvent.KEYCODE_CLEAR -> resetState()
            else -> {
                // Chinese pinyin is composed by the Rime engine (issue 11); until it is in, keys type as they are.
                val text = keyText(key)
                if (text.isEmpty()) return
                commitText(text, false)
                if (key.keyCode() in KeyEvent.KEYCODE_A..KeyEvent.KEYCODE_Z && InputModeSwitcherManager.isEnglishUpperFirst()) {
                    InputModeSwitcherManager.onLetterTyped()
                    manager.getCurrentContainer()?.keyboardView?.updateToggleStates()
                }
            }
        }
    }

    /** A tap on the T9 side column while composing picks a pinyin prefix. */
    fun selectPrefix(position: Int) {
        val prefix = DecodingInfo.prefixes.getOrNull(position) ?: return
        commitText(prefix, false)
        resetState()
        (KeyboardManager.getInstance().getCurrentContainer() as? T9TextContainer)?.refreshPrefixList()
    }

    private fun deleteBackward() {
        val ic = inputConnection ?: return
        if (!ic.getSelectedText(0).isNullOrEmpty()) ic.commitText("", 1) else ic.deleteSurroundingTextInCodePoints(1, 0)
    }

    /** Types text at the cursor; with replace, it takes the place of all the field's text. */
    fun commitText(text: String, replace: Boolean) {
        val ic = inputConnection ?: return
        if (replace) {
            ic.beginBatchEdit()
            val before = ic.getTextBeforeCursor(MAX_FIELD_TEXT, 0)?.length ?: 0
            val after = ic.getTextAfterCursor(MAX_FIELD_TEXT, 0)?.length ?: 0
            ic.deleteSurroundingText(before, after)
            ic.commitText(text, 1)
            ic.endBatchEdit()
        } else {
            ic.commitText(text, 1)
        }
    }

    /** Streamed AI text: the first chunk replaces the field's text, later ones are appended. */
    fun commitGeneratedText(text: String, isFirstChunk: Boolean) = commitText(text, isFirstChunk)

    fun sendKeyEvent(event: KeyEvent) {
        inputConnection?.sendKeyEvent(event)
    }

    fun getHostInputContent(): String? {
        val ic = inputConnection ?: return null
        return "" + (ic.getTextBeforeCursor(MAX_FIELD_TEXT, 0) ?: "") + (ic.getSelectedText(0) ?: "") +
            (ic.getTextAfterCursor(MAX_FIELD_TEXT, 0) ?: "")
    }

    /** Enter: the editor's action when it has one, else a new line through the enter key. */
    fun performSend() {
        val options = inputMethodService.currentInputEditorInfo?.imeOptions ?: 0
        val action = options and EditorInfo.IME_MASK_ACTION
        if (options and EditorInfo.IME_FLAG_NO_ENTER_ACTION == 0 &&
            action != EditorInfo.IME_ACTION_NONE && action != EditorInfo.IME_ACTION_UNSPECIFIED
        ) {
            inputConnection?.performEditorAction(action)
        } else {
            inputMethodService.sendDownUpKeyEvents(KeyEvent.KEYCODE_ENTER)
        }
    }

    fun handleMenuMode(mode: SkbMenuMode) {
        val manager = KeyboardManager.getInstance()
        when (mode) {
            SkbMenuMode.SwitchKeyBoard -> {
                val t9 = InputModeSwitcherManager.getSkbLayout() == InputModeSwitcherManager.SKB_T9
                InputModeSwitcherManager.setSkbLayout(if (t9) InputModeSwitcherManager.SKB_QWERTY_CN else InputModeSwitcherManager.SKB_T9)
                manager.switchKeyboard(InputModeSwitcherManager.getSkbLayout())
            }
            SkbMenuMode.ClipBoard ->
                manager.switchKeyboard(if (manager.getCurrentContainer() is ClipBoardContainer) InputModeSwitcherManager.getSkbLayout() else KeyboardManager.CLIPBOARD)
            SkbMenuMode.CloseSKB -> inputMethodService.requestHideSelf(0)
            SkbMenuMode.Screenshot -> Unit
        }
    }

    override fun onWordViewChange(isShow: Boolean) {
        binding.candidatesBar.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun onClickMenu(mode: SkbMenuMode) = handleMenuMode(mode)

    override fun onClickChoice(position: Int) {
        val candidate = DecodingInfo.candidates.getOrNull(position) ?: return
        commitText(candidate.text, false)
        resetState()
    }

    override fun onClickClose() = resetState()

    override fun onClickMore(level: Int) {}

    companion object {
        private const val MAX_FIELD_TEXT = 10000
    }
}
