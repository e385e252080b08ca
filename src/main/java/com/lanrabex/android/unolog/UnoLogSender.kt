/*
 * Sends each log on its own coroutine in the given scope and retries through the transport until
 * it succeeds, the sender stops, or a final result arrives. stop(), send() and every running
 * delivery loop share one flag. A Stop result from any one delivery therefore halts the other
 * deliveries at their next loop check, and later send calls return false.
 */
package com.lanrabex.android.unolog

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class UnoLogSender(
    private val transport: UnoTransport,
    internal val scope: CoroutineScope,
    private val onDiagnostic: (String) -> Unit
) {
    private val active = AtomicBoolean(true)

    fun stop() {
        active.set(false)
    }

    fun send(log: UnoExceptionLog): Boolean {
        // 停止后直接拒绝
        if (!active.get()) return false
        // 在 scope（SupervisorJob）上启动，单个 deliver 异常不波及其他任务
        scope.launch { deliver(log) }
        return true
    }

    private suspend fun deliver(log: UnoExceptionLog) {
        while (coroutineContext.isActive && active.get()) {
            // A retry waits at least one second, so a delayMillis of 200 becomes 1000 ms and 5000
            // stays 5000. Failure and Error only report the reason and drop this log.
            when (val result = attempt(log)) {
                is UnoSendResult.Success -> return
                is UnoSendResult.Retry -> delay(result.delayMillis.coerceAtLeast(1_000L).milliseconds)
                is UnoSendResult.Stop -> {
                    active.set(false)
                    onDiagnostic(result.reasonCode)
                    return
                }

                is UnoSendResult.Failure -> {
                    onDiagnostic(result.reasonCode)
                    return
                }

                is UnoSendResult.Error -> {
                    onDiagnostic(result.reasonCode)
                    return
                }
            }
        }
    }

    /**
     * Any exception from the transport becomes an Error that carries only the exception's simple
     * class name.
     */
    private fun attempt(log: UnoExceptionLog): UnoSendResult = try {
        transport.deliver(listOf(log))
    } catch (e: Exception) {
        UnoSendResult.Error("Uno 日志发送失败：${e.javaClass.simpleName}")
    }
}
