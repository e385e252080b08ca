/*
 * Catch handler for result-click flows that neither emits nor rethrows, so a failed request ends
 * the flow quietly.
 */
package com.pridador.smartkeyboard.ui.view

import com.pridador.smartkeyboard.net.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ResultClickErrorHandler : suspend (FlowCollector<ApiResponse<Any>>, Throwable) -> Unit {

    // Request failures are swallowed.
    override suspend operator fun invoke(p1: FlowCollector<ApiResponse<Any>>, p2: Throwable) {
    }
}
