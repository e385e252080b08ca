/*
 * Adapts a scope callback to a flow onStart hook. The collector argument is ignored, and the
 * stored function runs once with the stored scope.
 */
package app.login

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class CollectWithScopeAction(
    private val function: (CoroutineScope) -> Unit,
    private val scope: CoroutineScope,
) {
    operator fun invoke(collector: FlowCollector<Int>?) {
        function(scope)
    }
}
