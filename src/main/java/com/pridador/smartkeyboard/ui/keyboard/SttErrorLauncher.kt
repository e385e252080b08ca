/*
 * Runs updateSttErrorUi on the Main dispatcher so its view changes happen on the UI thread.
 */
package com.pridador.smartkeyboard.ui.keyboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun InputView.launchSttErrorUi() {
    withContext(Dispatchers.Main) {
        updateSttErrorUi()
    }
}
