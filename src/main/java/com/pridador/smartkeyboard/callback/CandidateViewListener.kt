package com.pridador.smartkeyboard.callback

import com.pridador.smartkeyboard.prefs.behavior.SkbMenuMode

/** What the candidates bar reports to the input view. */
interface CandidateViewListener {
    /**
     * isShow is the word view's new visibility.
     */
    fun onWordViewChange(isShow: Boolean)
    fun onClickMenu(mode: SkbMenuMode)
    fun onClickChoice(position: Int)
    fun onClickClose()
    fun onClickMore(level: Int)
}
