/*
 * Terminal collector for result-click flows: it receives each API response and does nothing with
 * it, so only the request's side effect matters.
 */
package com.pridador.smartkeyboard.ui.view

import com.pridador.smartkeyboard.net.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ResultClickCollector : FlowCollector<ApiResponse<Any>> {
    constructor() : super()

    override suspend fun emit(apiResponse: ApiResponse<Any>) {
        ignoreResponse(apiResponse)
    }

    suspend fun ignoreResponse(apiResponse: ApiResponse<Any>) {
    }

    companion object {
        /**
         * Holds no state, so this one instance can be reused across collections.
         */
        val ignoringCollector = ResultClickCollector()
    }
}
