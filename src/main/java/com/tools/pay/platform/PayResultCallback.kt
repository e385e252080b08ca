package com.tools.pay.platform

import app.payment.PaymentCallback

/** The Alipay and DouGong channels' name for the pay result callback. */
typealias PayResultCallback = PaymentCallback
