/*
 * Processes the stored request, then attaches a CallerActivityDestroyObserver to the caller
 * activity. WeChatPaySdk.requestId must already be set.
 */
package com.tools.pay.platform

import component.LifecycleActivity
import logging.Logger

internal suspend fun registerCallerLifecycleCoroutine() {
    WeChatPaySdk.processRequest(WeChatPaySdk.requestId!!)

    val act = WeChatPaySdk.callerActivity?.get()
    // The null check keeps a single observer per pending request.
    if (act is LifecycleActivity && WeChatPaySdk.callerObserver == null) {
        Logger.d("start observe callerActivity lifecycle.")
        WeChatPaySdk.callerObserver = CallerActivityDestroyObserver(act)
        act.lifecycle.addObserver(WeChatPaySdk.callerObserver!!)
    }
}
