/*
 * Collector that takes pick-report responses and does nothing with them; because it holds no
 * state, the one companion instance noopCollector can be shared by every collection, as in
 * polishClick.
 */
package com.pridador.smartkeyboard.ui.view

import com.pridador.smartkeyboard.net.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

internal class PolishClickNoopCollector : FlowCollector<ApiResponse<Any>> {
    override suspend fun emit(value: ApiResponse<Any>) {
        ignoreResponse(value)
    }

    // The response of the pick report is not used.
    private suspend fun ignoreResponse(response: ApiResponse<Any>) {
    }

    companion object {
        val noopCollector: FlowCollector<ApiResponse<Any>> = PolishClickNoopCollector()
    }
}
