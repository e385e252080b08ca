package com.lanrabex.android.unolog

/**
 * What became of one upload: delivered, try again after a wait, the endpoint refuses this
 * project for good (Stop), refuses these logs (Failure), or the call failed (Error).
 */
sealed class UnoSendResult {
    object Success : UnoSendResult()
    data class Retry(val delayMillis: Long) : UnoSendResult()
    data class Stop(val reasonCode: String) : UnoSendResult()
    data class Failure(val reasonCode: String) : UnoSendResult()
    data class Error(val reasonCode: String) : UnoSendResult()
}
