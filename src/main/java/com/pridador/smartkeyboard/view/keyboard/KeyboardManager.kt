package com.pridador.smartkeyboard.view.keyboard

import com.pridador.smartkeyboard.manager.InputModeSwitcherManager
import com.pridador.smartkeyboard.ui.keyboard.InputView
import com.pridador.smartkeyboard.ui.keyboard.container.InputViewParent
import com.pridador.smartkeyboard.view.keyboard.container.ClipBoardContainer
import com.pridador.smartkeyboard.view.keyboard.container.InputBaseContainer
import com.pridador.smartkeyboard.view.keyboard.container.SymbolContainer
import com.pridador.smartkeyboard.view.keyboard.container.T9TextContainer

/**
 * Shows one keyboard container at a time in the input view's InputViewParent. Containers are made
 * once per keyboard and kept until clearKeyboard (after a size or settings change).
 */
class KeyboardManager private constructor() {
    private var parent: InputViewParent? = null
    private var inputView: InputView? = null
    private val containers = HashMap<Int, InputBaseContainer>()
    private var currentContainer: InputBaseContainer? = null

    fun setData(parent: InputViewParent, inputView: InputView) {
        this.parent = parent
        this.inputView = inputView
        // Containers made for the old parent are dropped, so each one is rebuilt for the new input
        // view.
        clearKeyboard()
    }

    fun getCurrentContainer(): InputBaseContainer? = currentContainer

    fun clearKeyboard() {
        parent?.removeAllViews()
        containers.clear()
        currentContainer = null
    }

    /** Shows a layout (a KeyboardLoaderUtil skb value) or the SYMBOL / CLIPBOARD container. */
    fun switchKeyboard(keyboard: Int) {
        // Before setData, switching does nothing.
        val parent = parent ?: return
        val inputView = inputView ?: return
        val container = containers.getOrPut(keyboard) {
            when (keyboard) {
                SYMBOL -> SymbolContainer(parent.context, inputView)
                CLIPBOARD -> ClipBoardContainer(parent.context, inputView)
                // Layouts with a side column (key -12): T9 and the number keyboard.
                InputModeSwitcherManager.SKB_T9, InputModeSwitcherManager.SKB_NUMBER -> T9TextContainer(parent.context, inputView)
                else -> InputBaseContainer(parent.context, inputView)
            }
        }
        // Refreshed even when this container is already shown, so a new mode that maps to the same
        // container still takes effect.
        container.updateKeyboard()
        container.keyboardView?.updateToggleStates()
        // The view is re-added only when the container changes, so the one already shown isn't
        // detached.
        if (currentContainer !== container) {
            parent.removeAllViews()
            parent.addView(container)
            currentContainer = container
        }
    }

    companion object {
        const val SYMBOL = 1
        const val CLIPBOARD = 2

        /**
         * Made on first use and kept from then on.
         */
        private var manager: KeyboardManager? = null

        val instance: KeyboardManager get() = getInstance()

        @JvmName("manager")
        fun getInstance(): KeyboardManager = manager ?: KeyboardManager().also { manager = it }
    }
}
