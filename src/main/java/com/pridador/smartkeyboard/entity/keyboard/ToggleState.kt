package com.pridador.smartkeyboard.entity.keyboard

/** One state of a toggle key: its id and, when the key shows text for it, the label. */
class ToggleState(val label: String, val id: Int) {
    /**
     * A state that shows an icon; its empty label makes keyLabel return empty text.
     */
    constructor(id: Int) : this("", id)
}
