package com.pridador.smartkeyboard.service

import android.content.res.Configuration
import android.inputmethodservice.InputMethodService
import android.view.View
import android.view.inputmethod.EditorInfo
import com.pridador.smartkeyboard.config.ime.EnvironmentSingleton
import com.pridador.smartkeyboard.manager.InputModeSwitcherManager
import com.pridador.smartkeyboard.ui.keyboard.InputView
import com.pridador.smartkeyboard.utils.KeyboardInputHookUtil
import com.pridador.smartkeyboard.utils.KeyboardLoaderUtil
import com.pridador.smartkeyboard.view.keyboard.KeyboardManager

/**
 * The input method: builds the input view and hands it the editor's start, selection and
 * configuration changes; the view writes through getCurrentInputConnection().
 */
class ImeService : InputMethodService() {
    private var inputView: InputView? = null

    override fun onCreate() {
        super.onCreate()
        ClipboardHelper.init()
    }

    /**
     * Throws if called before onCreateInputView has built the view.
     */
    fun getInputView(): InputView = inputView!!

    override fun onCreateInputView(): View {
        // Dimensions are recomputed before the new view is built.
        EnvironmentSingleton.getInstance().initDimensions()
        // The old view's rewrite panel takes no more keys: only the new view's panel registers.
        KeyboardInputHookUtil.clearHandlers()
        return InputView(this, this).also { inputView = it }
    }

    override fun onStartInputView(editorInfo: EditorInfo, restarting: Boolean) {
        super.onStartInputView(editorInfo, restarting)
        inputView?.onStartInputView(editorInfo)
    }

    override fun onFinishInputView(finishingInput: Boolean) {
        super.onFinishInputView(finishingInput)
        // Clears the view's state each time the keyboard hides, so the next field starts from
        // nothing.
        inputView?.resetState()
    }

    override fun onUpdateSelection(
        oldSelStart: Int, oldSelEnd: Int, newSelStart: Int, newSelEnd: Int,
        candidatesStart: Int, candidatesEnd: Int
    ) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd)
        // Only the new selection and the end of the composing region are passed; candidatesEnd is
        // -1 when nothing is being composed.
        inputView?.onUpdateSelection(newSelStart, newSelEnd, candidatesEnd)
    }

    /** A new screen size: dimensions, layouts and containers are made again for it. */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        EnvironmentSingleton.getInstance().initDimensions()
        // The layout cache and keyboard are cleared before switching, so the current layout is
        // loaded again for the new size instead of being reused.
        KeyboardLoaderUtil.getInstance().clearCache()
        KeyboardManager.getInstance().clearKeyboard()
        KeyboardManager.getInstance().switchKeyboard(InputModeSwitcherManager.getSkbLayout())
    }

    /**
     * Never fullscreen, even in landscape, so the app's own editor stays visible above the
     * keyboard.
     */
    override fun onEvaluateFullscreenMode() = false
}
