package com.pridador.smartkeyboard.entity.keyboard

/**
 * A key with several states (shift case, enter action, language). The state id picks the icon
 * (KeyIconPreset) or, when the state has one, the label.
 */
class SoftKeyToggle(code: Int) : SoftKey(code, "", null, null) {
    private var toggleStates: List<ToggleState> = emptyList()

    fun setToggleStates(states: List<ToggleState>) {
        toggleStates = states
    }

    /** Returns whether the state changed. */
    fun setToggleState(state: Int): Boolean {
        // Returns false when the key is already in that state, so callers can tell whether
        // anything changed.
        if (state == keyStateId) return false
        keyStateId = state
        return true
    }

    /**
     * When no state matches the current id, the constructor's empty label is shown.
     */
    override fun keyLabel(): String =
        toggleStates.firstOrNull { it.id == keyStateId }?.label ?: label
}
