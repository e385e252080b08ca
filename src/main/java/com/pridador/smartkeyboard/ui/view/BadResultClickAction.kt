/*
 * Runs one bad-result click as a cold flow: a request object supplies the flow body, an error
 * handler is attached with catch, and a shared collector consumes the flow.
 */
package com.pridador.smartkeyboard.ui.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class BadResultClickAction(
    private val view: AutoChatView,
    private val position: Int,
    private val text: String
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(p1: CoroutineScope) {
        // The flow is cold, so the request runs only when collect is called below, and again on
        // each invoke.
        val requestFlow = flow(BadResultClickRequest(view, position, text))
        requestFlow
            .catch(BadResultClickErrorHandler())
            .collect(BadResultClickCollector.ignoringCollector)
    }
}
