package app.login

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Emits start, start - 1, ..., 0, each one after a one-second delay.
internal class CountdownFlow(private val start: Int) {
    /**
     * Waits before each emit, so the first value arrives one second after collection starts.
     */
    suspend operator fun invoke(collector: FlowCollector<Int>) {
        for (value in start downTo 0) {
            delay(1_000)
            collector.emit(value)
        }
    }
}
