/*
 * Waits 100 ms, then stores up to one character before the cursor in beforeText. If nothing
 * precedes the cursor and the keyboard is not idle, it resets the state.
 */
package com.pridador.smartkeyboard.ui.keyboard

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal suspend fun InputView.processInputDelayed(beforeText: Ref.ObjectRef<String>) {
    delay(100)
    // A null result from getTextBeforeCursor becomes an empty string.
    beforeText.element = inputMethodService.currentInputConnection.getTextBeforeCursor(1, 1)?.toString() ?: ""
    if (beforeText.element.isEmpty() && imeState != InputView.ImeState.STATE_IDLE) {
        resetState()
    }
}
