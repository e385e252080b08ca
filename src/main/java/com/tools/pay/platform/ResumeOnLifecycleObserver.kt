/*
 * Resumes a suspended openAlipayWebpageCoroutine call. A pause followed by a resume resumes it
 * with a Job that shows loading, queries the pay result and hides loading. Destruction resumes it
 * with LifecycleDestroyedException, which the caller turns into -1.
 */
package com.tools.pay.platform

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.tools.pay.PaySdk
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref

internal class ResumeOnLifecycleObserver(
    private val paused: Ref.BooleanRef,
    private val owner: LifecycleOwner,
    private val continuation: CancellableContinuation<Job>,
    private val activity: Activity,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> paused.element = true
            Lifecycle.Event.ON_RESUME -> {
                // Only a resume that follows a pause counts as returning from the payment page
                if (!paused.element) return
                // Detaching first means only the first qualifying resume acts.
                owner.lifecycle.removeObserver(this)
                // A continuation that was already cancelled or resumed is left alone.
                if (!continuation.isActive) return
                // runCatching turns a failure to launch into an exceptional resume, which the
                // caller's catch reports as -1.
                continuation.resumeWith(runCatching {
                    (activity as LifecycleOwner).lifecycleScope.launch {
                        PaySdk.showLoading(activity)
                        AlipayPayState.queryPayResult()
                        PaySdk.dismissLoading(activity)
                    }
                })
            }

            Lifecycle.Event.ON_DESTROY -> {
                // The observer is removed even when the continuation has finished, so it does not
                // outlive the activity.
                owner.lifecycle.removeObserver(this)
                if (!continuation.isActive) return
                continuation.resumeWithException(LifecycleDestroyedException())
            }

            else -> {}
        }
    }
}
