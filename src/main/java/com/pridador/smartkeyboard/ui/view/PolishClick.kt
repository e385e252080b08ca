package com.pridador.smartkeyboard.ui.view

import kotlinx.coroutines.flow.catch

internal suspend fun polishClick(layout: SceneLayout, pos: Int, text: String) {
    // The pick report is fire and forget: its response and any failure are both discarded.
    polishClickFlow(layout, pos, text).catch {
        // Failures of the pick report are ignored.
    }.collect(PolishClickNoopCollector.noopCollector)
}
