/*
 * Holds one snapshot of the engine's composition, candidate menu and commit preview, as returned
 * by getRimeContext. Equality and hashing are written by hand so that the menu's select labels are
 * compared by content and the private caret position is ignored.
 */
package com.pridador.smartkeyboard.core

import androidx.annotation.Keep

@Keep
data class RimeContext(
    val composition: RimeComposition = RimeComposition(),
    val menu: RimeMenu = RimeMenu(),
    val commitTextPreview: String = "",
    private val _caretPos: Int = 0
) {
    fun getCandidates(): Array<CandidateListItem>? {
        return menu.candidates
    }

    /**
     * Two contexts that differ only in _caretPos compare equal, and hashCode uses the same four
     * inputs, so equal contexts always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RimeContext

        if (composition != other.composition) return false
        if (menu != other.menu) return false
        if (commitTextPreview != other.commitTextPreview) return false
        if (!menu.selectLabels.contentEquals(other.menu.selectLabels)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = composition.hashCode()
        result = 31 * result + menu.hashCode()
        result = 31 * result + commitTextPreview.hashCode()
        result = 31 * result + menu.selectLabels.contentHashCode()
        return result
    }
}
