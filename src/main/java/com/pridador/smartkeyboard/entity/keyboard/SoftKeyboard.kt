package com.pridador.smartkeyboard.entity.keyboard

/**
 * A keyboard layout: rows of keys placed by ratios, laid out in pixels by setSkbCoreSize.
 */
class SoftKeyboard(private var width: Int, private var height: Int) {
    private var rows: List<List<SoftKey>> = emptyList()
    private var skbValue = 0
    private var keyXMargin = 0
    private var keyYMargin = 0

    fun setKeyRows(rows: List<List<SoftKey>>) {
        this.rows = rows
    }

    /**
     * Call setKeyRows first; rows added later get no pixel bounds until setSkbCoreSize runs again.
     */
    fun initKeys() = setSkbCoreSize(width, height)

    fun setSkbValue(value: Int) {
        skbValue = value
    }

    fun getSkbValue() = skbValue

    fun setSkbCoreSize(width: Int, height: Int) {
        this.width = width
        this.height = height
        // Keys are drawn inset by these margins, which leave a gap between neighbours.
        keyXMargin = width / 200
        // Example: 1080 by 240 px gives an x margin of 5 px and a y margin of 4 px; integer
        // division rounds down.
        keyYMargin = height / 60
        for (row in rows) for (key in row) key.setSkbCoreSize(width, height)
    }

    fun skbCoreWidth() = width
    fun skbCoreHeight() = height
    fun keyXMargin() = keyXMargin
    fun keyYMargin() = keyYMargin
    fun keyRows() = rows

    fun mapToKey(x: Int, y: Int): SoftKey? {
        for (row in rows) for (key in row) {
            // Left and top edges count as inside, right and bottom as outside, so a shared edge
            // belongs to one key only. The first key that matches wins.
            if (x >= key.keyLeft() && x < key.keyRight() && y >= key.keyTop() && y < key.keyBottom()) return key
        }
        return null
    }

    fun findKeyByCode(code: Int): SoftKey? {
        // Returns the first key with that code, or null if none has it.
        for (row in rows) for (key in row) if (key.keyCode() == code) return key
        return null
    }
}
