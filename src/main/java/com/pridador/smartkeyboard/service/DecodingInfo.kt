package com.pridador.smartkeyboard.service

import com.pridador.smartkeyboard.core.CandidateListItem

/**
 * What the Chinese engine is composing: the text being composed, its candidates and the pinyin
 * prefixes of the T9 side column. The engine fills it; empty lists mean nothing is being composed.
 */
object DecodingInfo {
    var composingText: String = ""
    var candidates: List<CandidateListItem> = emptyList()
    var prefixes: Array<String> = emptyArray()
    var isCapitalized = false
    private var predicting = false
    private var scrollPosition = 0
    private var closeMode = false

    fun isPredicting() = predicting
    fun isComposingEmpty() = composingText.isEmpty()
    fun isCandidatesListEmpty() = candidates.isEmpty()
    fun getCandidatesSize() = candidates.size
    fun getScrollPosition() = scrollPosition
    fun isCloseMode() = closeMode

    /**
     * isCapitalized and closeMode keep their values; only the composing state is cleared.
     */
    fun reset() {
        composingText = ""
        candidates = emptyList()
        prefixes = emptyArray()
        predicting = false
        scrollPosition = 0
    }
}
