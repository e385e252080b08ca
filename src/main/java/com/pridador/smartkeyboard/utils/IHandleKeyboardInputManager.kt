/*
 * Handlers return true to stop KeyboardInputHookUtil passing input further.
 */
package com.pridador.smartkeyboard.utils

interface IHandleKeyboardInputManager {
    fun handleText(text: CharSequence): Boolean

    fun handleString(text: String): Boolean

    fun handleKeyCode(keyCode: Int): Boolean
}
