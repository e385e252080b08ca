package com.tools.pay

import app.payment.PaymentService

/** The pay platforms that PaySdk.init found in the manifest, by pay channel. */
object PlatformRegistry {
    /**
     * Keyed by pay channel. A second platform under the same key replaces the first.
     */
    val platforms: MutableMap<Int, PaymentService> = mutableMapOf()
}
