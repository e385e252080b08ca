/*
 * Umeng notification click handler, registered by PayPushInit with a null callback.
 */
package com.tools.pay

import app.pay.PayPushCallback
import com.umeng.message.UmengNotificationClickHandler

internal class PayPushClickHandler(callback: PayPushCallback?) : UmengNotificationClickHandler()
