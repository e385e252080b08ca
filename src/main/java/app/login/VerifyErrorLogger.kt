/*
 * Logs a flow error under the "verify" tag and ignores the collector. A fixed fallback text is
 * used when the error or its message is null.
 */
package app.login

import app.ui.Logger

import kotlinx.coroutines.flow.FlowCollector

internal class VerifyErrorLogger {
    operator fun invoke(collector: FlowCollector<Int>?, error: Throwable?) {
        Logger.log("verify", error?.message ?: "Unkown Error")
    }
}
