/*
 * Handles one result click as a cold flow. ResultClickRequest emits the API response,
 * ResultClickErrorHandler swallows upstream exceptions, and the shared collector discards the
 * response.
 */
package com.pridador.smartkeyboard.ui.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class ResultClickAction(
    private val view: AutoChatView,
    private val position: Int,
    private val text: String
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(p1: CoroutineScope) {
        // Nothing runs until collect, and each invoke repeats the request.
        val requestFlow = flow(ResultClickRequest(view, position, text))
        requestFlow
            .catch(ResultClickErrorHandler())
            .collect(ResultClickCollector.ignoringCollector)
    }
}
