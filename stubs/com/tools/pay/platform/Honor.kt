// Stand-in for the pay SDK's Honor platform (pay channel 7: Honor's account sign-in and in-app
// purchases), which is not rebuilt: Honor's services are never on this machine, so sign-in and every
// purchase answer as on a device without them (not installed), and nothing is paid.
package com.tools.pay.platform

import app.payment.LoginRequest
import app.payment.PayRequest
import app.payment.PaymentCallback
import app.payment.PaymentService
import com.tools.pay.PaySdk
import com.tools.pay.R
import listener.LoginListener

object Honor : PaymentService {
    override fun getApiVersion(): Int = 7

    override fun startPay(request: PayRequest, callback: PaymentCallback) = callback.onFail(-10, null)

    override fun startLogin(request: LoginRequest, listener: LoginListener?) {
        listener?.onLoginFailed(-10, "", PaySdk.context.getString(R.string.pay_sdk_failed_not_install, PaySdk.getChannelName(7)))
    }
}
