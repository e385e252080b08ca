/*
 * Umeng message handler, registered by PayPushInit with a null callback.
 */
package com.tools.pay

import app.pay.PayPushCallback
import com.umeng.message.UmengMessageHandler

internal class PayPushMessageHandler(callback: PayPushCallback?) : UmengMessageHandler()
