/*
 * Suspends the caller until the activity is paused and then resumed, or destroyed, by attaching a
 * ResumeOnLifecycleObserver to its lifecycle. Any failure, including cancellation, reports -1 to
 * AlipayPayState.callback and then clears it.
 */
package com.tools.pay.platform

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref

internal suspend fun openAlipayWebpageCoroutine(activity: Activity) {
    try {
        val owner = activity as LifecycleOwner
        suspendCancellableCoroutine<Job> { continuation ->
            val paused = Ref.BooleanRef()
            val observer = ResumeOnLifecycleObserver(paused, owner, continuation, activity)
            owner.lifecycle.addObserver(observer)
            // Cancellation detaches the observer, so no later lifecycle event touches this
            // continuation.
            continuation.invokeOnCancellation { owner.lifecycle.removeObserver(observer) }
        }
    } catch (t: Throwable) {
        // Includes cancellation: still report -1 to the pending callback
        t.printStackTrace()
        AlipayPayState.callback?.onResult(-1)
        AlipayPayState.callback = null
    }
}
