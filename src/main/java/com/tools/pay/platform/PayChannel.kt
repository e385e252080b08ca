package com.tools.pay.platform

import app.payment.LoginRequest
import app.payment.PayRequest
import app.payment.PaymentCallback
import app.payment.PaymentService
import listener.LoginListener

/**
 * A pay channel that names its calls in its own way (Alipay: startAuth/startPay, DouGong:
 * login/pay, both with getPayType); PaySdk reaches it as a PaymentService keyed by its pay type.
 * Each channel overrides one name of each pair.
 */
interface PayChannel : PaymentService {
    /**
     * The key under which PaySdk registers the channel.
     */
    fun getPayType(): Int

    /**
     * The pay type doubles as the API version PaySdk sees.
     */
    override fun getApiVersion(): Int = getPayType()

    /**
     * startAuth and login call each other. A channel that overrides neither recurses until the
     * stack overflows.
     */
    override fun startLogin(request: LoginRequest, listener: LoginListener?) {
        startAuth(request, listener)
    }

    fun startAuth(request: LoginRequest, callback: LoginListener?) {
        login(request, callback)
    }

    fun login(request: LoginRequest, callback: LoginListener?) {
        startAuth(request, callback)
    }

    /**
     * startPay and pay call each other. A channel must override one of them, or the call never
     * ends.
     */
    override fun startPay(request: PayRequest, callback: PaymentCallback) {
        pay(request, callback)
    }

    fun pay(request: PayRequest, callback: PayResultCallback) {
        startPay(request, callback)
    }
}
