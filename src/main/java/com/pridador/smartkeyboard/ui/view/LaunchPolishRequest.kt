/*
 * Runs one polish request, sending failures to onPolishRequestError and each response through a
 * PolishRequestCollector.
 */
package com.pridador.smartkeyboard.ui.view

import com.pridador.smartkeyboard.entity.ChatResultBean
import com.pridador.smartkeyboard.net.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal suspend fun launchPolishRequest(
    layout: SceneLayout,
    requestFlow: () -> Flow<ApiResponse<ChatResultBean>>,
    onSuccess: suspend (ApiResponse<ChatResultBean>) -> Unit,
) {
    // The catch sees only upstream errors; anything thrown by the collector or by onSuccess
    // propagates to the caller.
    requestFlow()
        .catch { e ->
            onPolishRequestError(layout, this, e)
        }
        .collect(PolishRequestCollector(layout, onSuccess))
}
