package com.pridador.smartkeyboard.core

import androidx.annotation.Keep

/**
 * The candidate page of a context. Names are kept because native code builds it inside the context
 * returned by getRimeContext. selectLabels holds the labels the schema gives its candidates (empty
 * when it gives none).
 */
@Keep
data class RimeMenu(
    val candidates: Array<CandidateListItem>? = arrayOf(),
    val isLastPage: Boolean = true,
    val selectLabels: Array<String> = arrayOf()
) {
    /** Candidates are compared by content; selectLabels is left to RimeContext, which compares it. */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RimeMenu) return false
        // candidates may be null. contentEquals treats null as equal to null but not to an empty
        // array.
        return isLastPage == other.isLastPage && candidates.contentEquals(other.candidates)
    }

    /**
     * Uses the same fields as equals, so equal menus hash alike; null candidates hash to 0.
     */
    override fun hashCode(): Int = 31 * candidates.contentHashCode() + isLastPage.hashCode()
}
