/*
 * Passes keyboard input to registered handlers in the order they were added and stops at the first
 * that returns true. A false result means no handler took the input.
 */
package com.pridador.smartkeyboard.utils

object KeyboardInputHookUtil {

    /**
     * The same handler added twice is asked twice per dispatch.
     */
    private val handlers: MutableList<IHandleKeyboardInputManager> = mutableListOf()

    fun addHandler(handleKeyboardInputManager: IHandleKeyboardInputManager) {
        handlers.add(handleKeyboardInputManager)
    }

    /**
     * After clearing, every dispatch returns false until handlers are added again.
     */
    fun clearHandlers() {
        handlers.clear()
    }

    fun dispatchString(text: String): Boolean {
        for (handler in handlers) {
            if (handler.handleString(text)) return true
        }
        return false
    }

    fun dispatchText(text: CharSequence): Boolean {
        for (handler in handlers) {
            if (handler.handleText(text)) return true
        }
        return false
    }

    fun dispatchKeyCode(keyCode: Int): Boolean {
        for (handler in handlers) {
            if (handler.handleKeyCode(keyCode)) return true
        }
        return false
    }
}
