/*
 * Wraps a no-argument action for an onCompletion hook. The collector and the cause are ignored, so
 * the action runs however the flow ended.
 */
package app.login

import kotlinx.coroutines.flow.FlowCollector

internal class FlowErrorAction(private val action: () -> Unit) {
    operator fun invoke(collector: FlowCollector<Int>?, error: Throwable?) {
        action()
    }
}
