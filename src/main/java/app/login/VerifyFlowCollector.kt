/*
 * Runs a verification countdown as a flow and suspends the caller until it ends. CountdownFlow
 * produces the numbers, onReady gets the given scope before the first one, and each number reaches
 * onEmit through EmitCollector. For start 3 the flow emits 3, 2, 1, 0 about a second apart, taking
 * roughly four seconds. onError runs whenever the flow ends, including normal completion, because
 * FlowErrorAction ignores the cause.
 */
package app.login

import common.EmitCollector

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class VerifyFlowCollector(
    private val start: Int,
    private val onReady: (CoroutineScope) -> Unit,
    private val onError: () -> Unit,
    private val onEmit: (Int) -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flow<Int> { CountdownFlow(start)(this) }
            .onStart { CollectWithScopeAction(onReady, scope)(this) }
            .onCompletion { error -> FlowErrorAction(onError)(this, error) }
            .catch { error -> VerifyErrorLogger()(this, error) }
            .collect(EmitCollector(onEmit))
    }
}
