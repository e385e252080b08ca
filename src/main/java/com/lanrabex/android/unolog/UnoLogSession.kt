package com.lanrabex.android.unolog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * One running set-up: its chain is the default uncaught-exception handler until stop(), which
 * puts the earlier handler back, stops the sender and cancels its uploads.
 */
internal class UnoLogSession(
    private val chain: UnoLogChain,
    private val sender: UnoLogSender,
    private val scope: CoroutineScope
) {
    init {
        // a session that takes over from another hands on to the handler before that one
        val current = Thread.getDefaultUncaughtExceptionHandler()
        chain.previous = if (current is UnoLogChain) current.previous else current
        Thread.setDefaultUncaughtExceptionHandler(chain)
    }

    fun stop() {
        if (Thread.getDefaultUncaughtExceptionHandler() === chain) {
            Thread.setDefaultUncaughtExceptionHandler(chain.previous)
        }
        sender.stop()
        scope.cancel()
    }
}
