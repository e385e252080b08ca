/*
 * Drops the pending WeChatPaySdk payment state once the caller activity is destroyed. The observer
 * unregisters itself and nulls the SDK's shared observer, callback and activity fields.
 */
package com.tools.pay.platform

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import component.LifecycleActivity
import logging.Logger

internal class CallerActivityDestroyObserver(private val activity: Activity) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            Logger.d("callerActivity destroyed, release callback")
            (activity as LifecycleActivity).lifecycle.removeObserver(this)
            // Nulling this lets registerCallerLifecycleCoroutine attach a fresh observer on the
            // next request.
            WeChatPaySdk.callerObserver = null
            WeChatPaySdk.callback = null
            WeChatPaySdk.callerActivity = null
        }
    }
}
