/*
 * Serves as a terminal collector that discards every API response, so collecting a flow with it
 * only runs the request.
 */
package com.pridador.smartkeyboard.ui.keyboard

import com.pridador.smartkeyboard.net.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

internal object SceneEventResponseCollector : FlowCollector<ApiResponse<Any>> {
    override suspend fun emit(value: ApiResponse<Any>) {
        // The response is ignored.
    }
}
