/*
 * Starts Umeng push: initializes the common SDK, then registers the push agent and installs the
 * click and message handlers.
 */
package com.tools.pay

import android.content.Context
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent

object PayPushInit {
    fun start(context: Context, appKey: String, channel: String, secret: String) {
        UMConfigure.init(context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, secret)
        // Turns off the agent's package listener before registering.
        PushAgent.getInstance(context).setPackageListenerEnable(false)
        PushAgent.getInstance(context).register(PayPushRegisterCallback())
        PushAgent.getInstance(context).setNotificationClickHandler(PayPushClickHandler(null))
        PushAgent.getInstance(context).setMessageHandler(PayPushMessageHandler(null))
    }
}
