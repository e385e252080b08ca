/*
 * Posts the current scene event once, dropping any request error and ignoring the response.
 */
package com.pridador.smartkeyboard.ui.keyboard

import kotlinx.coroutines.flow.catch

internal suspend fun InputView.sendNoSupportSceneEvent() {
    sceneEventRequestFlow()
        .catch {
            // do nothing
        }.collect(SceneEventResponseCollector)
}
