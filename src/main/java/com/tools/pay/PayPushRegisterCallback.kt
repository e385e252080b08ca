package com.tools.pay

import com.umeng.message.api.UPushRegisterCallback
import log.PayLog

/**
 * Registration results are only logged. The device token is not kept.
 */
internal class PayPushRegisterCallback : UPushRegisterCallback {
    override fun onSuccess(deviceToken: String) = PayLog.log("push registered $deviceToken")

    override fun onFailure(errCode: String, errDesc: String) = PayLog.log("push register fail $errCode $errDesc")
}
