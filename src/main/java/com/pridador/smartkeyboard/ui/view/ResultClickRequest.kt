/*
 * Flow body for a result click that sends the view's polishId, the clicked position and the text
 * to rPickPolish, then emits the single response downstream.
 */
package com.pridador.smartkeyboard.ui.view

import com.pridador.smartkeyboard.entity.PickPolishParams
import com.pridador.smartkeyboard.net.ApiResponse
import com.pridador.smartkeyboard.net.getApiService
import kotlinx.coroutines.flow.FlowCollector

internal class ResultClickRequest(
    private val view: AutoChatView,
    private val position: Int,
    private val text: String
) : suspend (FlowCollector<ApiResponse<Any>>) -> Unit {

    override suspend operator fun invoke(p1: FlowCollector<ApiResponse<Any>>) {
        // If this call throws, emit is skipped and the exception reaches the flow's catch
        // operator.
        val response = getApiService()
            .rPickPolish(
                PickPolishParams(
                    view.polishId, position, text
                )
            )
        p1.emit(response)
    }
}
