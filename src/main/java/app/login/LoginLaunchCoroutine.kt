/*
 * Runs the holder's work on the given context and hands a non-null result to onFinish after
 * returning to the caller's context; a null result, including when no onStart is set, skips
 * onFinish.
 */
package app.login

import app.ui.CallbackHolder
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

internal suspend fun LoginLaunch(context: CoroutineContext, holder: CallbackHolder) {
    val result = withContext(context) {
        CallbackRunner(holder)
    }
    if (result != null) {
        holder.onFinish?.invoke(result)
    }
}
