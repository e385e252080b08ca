/*
 * Connects the payment and login service interface to the WeChat Open SDK. A payment launches a
 * coroutine in the activity's scope that creates a server order, then builds a PayReq from the
 * order fields and sends it. A login takes the appId from the request data and sends a SendAuth
 * request. Both flows share one lazily created API instance and keep their callbacks in public
 * fields.
 */
package com.tools.pay

import app.payment.LoginRequest
import app.payment.PayRequest
import app.payment.PaymentCallback
import app.payment.PaymentService
import core.AuthCallback
import listener.LoginListener
import logging.Logger

import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tools.pay.net.Request

import kotlinx.coroutines.launch

object WeChatPayProvider : PaymentService {
    @JvmField
    var wxApi: IWXAPI? = null
    @JvmField
    var payCallback: PaymentCallback? = null
    @JvmField
    var authCallback: AuthCallback? = null

    override fun getApiVersion(): Int = 0

    override fun startPay(request: PayRequest, callback: PaymentCallback) {
        ActivityScopes.scopeFor(request.activity).launch {
            WeChatPayCoroutine(request, callback).run()
        }
    }

    private class WeChatPayCoroutine(
        private val request: PayRequest,
        private val callback: PaymentCallback
    ) {
        suspend fun run() {
            val params = Request.createOrder(request.sku.id, request.customData)

            // A missing order and an order with no appId both fail with -3 before any WeChat call.
            if (params == null || params.appId.isNullOrEmpty()) {
                callback.onFail(-3)
                return
            }

            // The API is built with whichever appId first reaches this point, from pay or auth,
            // and later calls reuse it even if their appId differs.
            if (wxApi == null) {
                wxApi = WXAPIFactory.createWXAPI(PaySdk.context, params.appId, false)
                wxApi!!.registerApp(params.appId)
            }

            if (wxApi?.isWXAppInstalled == true) {
                // Only a request that is actually sent replaces payCallback; on -10 the stored
                // value is left as it was.
                payCallback = callback
                val req = PayReq().apply {
                    appId = params.appId
                    partnerId = params.partnerId
                    prepayId = params.prepayId
                    packageValue = params.packageValue
                    nonceStr = params.nonceStr
                    timeStamp = params.timeStamp
                    sign = params.sign
                }
                wxApi?.sendReq(req)
            } else {
                callback.onFail(-10)
            }
        }
    }

    override fun startLogin(request: LoginRequest, listener: LoginListener?) {
        // Null or non-String data becomes an empty id, which authWithAppId rejects with -99.
        val wxAppId = request.data as? String ?: ""
        authCallback = listener
        authWithAppId(wxAppId)
    }

    fun authWithAppId(appId: String) {
        if (appId.isEmpty()) {
            Logger.log("微信appId不能为空")
            authCallback?.onFail(-99, "", PaySdk.context.getString(R.string.pay_sdk_wechat_param_fail))
            authCallback = null
            return
        }

        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(PaySdk.context, appId, false)
            wxApi!!.registerApp(appId)
        }

        // After onStart the callback stays stored; only the empty-appId and not-installed paths
        // clear it after notifying.
        if (wxApi?.isWXAppInstalled == true) {
            authCallback?.onStart()
            val req = SendAuth.Req().apply {
                scope = "snsapi_userinfo"
                state = "pay_auth"
            }
            wxApi?.sendReq(req)
        } else {
            authCallback?.onFail(
                -10,
                "",
                PaySdk.context.getString(R.string.pay_sdk_failed_not_install, PaySdk.getChannelName(0))
            )
            authCallback = null
        }
    }
}
