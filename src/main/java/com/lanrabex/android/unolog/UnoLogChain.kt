package com.lanrabex.android.unolog

/**
 * The uncaught-exception handler: formats the exception with the formatter's package, version
 * and clock, hands the log to the sender, then to the handler that was there before.
 */
internal class UnoLogChain(
    private val formatter: UnoLogFormatter,
    private val sender: (UnoExceptionLog) -> Boolean
) : Thread.UncaughtExceptionHandler {

    @Volatile
    var previous: Thread.UncaughtExceptionHandler? = null

    override fun uncaughtException(thread: Thread, error: Throwable) {
        try {
            sender(
                UnoExceptionLog(
                    packageName = formatter.pkg,
                    versionName = formatter.ver,
                    time = formatter.clock(),
                    thread = thread.name,
                    type = error.javaClass.name,
                    message = error.message,
                    stackTrace = error.stackTraceToString()
                )
            )
        } finally {
            previous?.uncaughtException(thread, error)
        }
    }
}
