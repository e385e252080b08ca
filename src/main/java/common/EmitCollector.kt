package common

import kotlinx.coroutines.flow.FlowCollector

/** Hands each value of a flow to onEmit. */
class EmitCollector(private val onEmit: (Int) -> Unit) : FlowCollector<Int> {
    /**
     * Runs onEmit in the collector's coroutine. The flow waits until it returns.
     */
    override suspend fun emit(value: Int) = onEmit(value)
}
