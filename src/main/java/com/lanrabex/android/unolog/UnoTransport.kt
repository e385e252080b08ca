package com.lanrabex.android.unolog

/**
 * Carries logs to the log endpoint; called off the main thread.
 */
interface UnoTransport {
    fun deliver(logs: List<UnoExceptionLog>): UnoSendResult
}
