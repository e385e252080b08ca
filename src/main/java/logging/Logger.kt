package logging

import log.PayLog

/** Log lines of the pay SDK's channels and pages; they go to PayLog. */
object Logger {
    fun log(msg: String) = PayLog.log(msg)

    fun d(msg: String) = PayLog.log(msg)
}
