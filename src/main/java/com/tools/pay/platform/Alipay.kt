/*
 * Drives the Alipay channel for both login authorization and payment. Authorization fetches
 * parameters from the server, then either opens the OpenAuthTask page or runs the blocking
 * AuthTask, and turns the auth code into a login or a plain success callback. Payment creates an
 * order, then either runs PayTask directly or, for a cycle order, opens the signing link and polls
 * the sign status once the user comes back. The pendingCallback and lifecycleCallbacks fields are
 * shared object state, so a second startPay before the first reports replaces the first callback;
 * each result path clears pendingCallback after reporting.
 */
package com.tools.pay.platform

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.AuthTask
import com.alipay.sdk.app.OpenAuthTask
import com.alipay.sdk.app.PayTask
import com.tools.pay.ActivityScopes
import com.tools.pay.PayAuth
import com.tools.pay.PaySdk
import com.tools.pay.R
import com.tools.pay.net.Request
import app.payment.LoginRequest
import app.payment.PayRequest
import logging.Logger
import core.AuthCallback
import listener.LoginListener
import core.PayStatistics
import core.ResumeLifecycleCallbacks
import core.SuccessCallback
import pay.AliPayData
import pay.AuthResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resumeWithException

internal object Alipay : PayChannel {

    /** 进入免密支付开通链接页前注册，用于回到 App 时启动 checkSignResult */
    private var lifecycleCallbacks: ResumeLifecycleCallbacks? = null
    /** 支付结果回调 */
    private var pendingCallback: PayResultCallback? = null

    /**
     * The same 1 is passed to PayAuth.login, PaySdk.isAppInstalled and Request.queryAgreements
     * below.
     */
    override fun getPayType(): Int = 1

    /**
     * A missing, finishing or destroyed activity fails with -99 before onStart, so onStart is only
     * sent when an activity can still host the auth UI.
     */
    override fun startAuth(request: LoginRequest, callback: LoginListener?) {
        val activity = request.activity
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            callback?.onError(-99, "", PaySdk.context.getString(R.string.pay_sdk_alipay_param_fail))
            return
        }
        callback?.onStart()
        ActivityScopes.scopeFor(activity).launch {
            val result = Request.fetchAuthParams()

            // A null response and an empty parameter string both end as the -99 parameter failure.
            var authParams = result?.authParams ?: ""
            if (authParams.isEmpty()) {
                callback?.onError(
                    -99,
                    "",
                    PaySdk.context.getString(R.string.pay_sdk_alipay_param_fail),
                )
                return@launch
            }
            // request.data is untyped; only a Boolean true adds half-screen auth, and any other
            // value or null leaves the parameters unchanged.
            if ((request.data as? Boolean) == true) {
                authParams += "&halfScreenAuth=true"
            }
            // Parameters containing auth_type=PURE_OAUTH_SDK go to the OpenAuthTask page; all
            // others use AuthTask, whose authV2 blocks, so it runs off the main thread.
            if (authParams.contains("auth_type=PURE_OAUTH_SDK")) {
                openAuthPage(activity, authParams, callback)
            } else {
                withContext(Dispatchers.Default) {
                    authWithSdk(activity, authParams, callback)
                }
            }
        }
    }

    internal fun openAuthPage(
        activity: Activity,
        authParams: String,
        authCallback: AuthCallback?
    ) {
        // The return scheme comes from the package name, e.g. com.example.app gives
        // com.example.app_pay_auth.
        val scheme = "${activity.packageName}_pay_auth"
        val openAuthTask = OpenAuthTask(activity)
        val bizParams = mapOf("url" to "https://authweb.alipay.com/auth?$authParams")
        openAuthTask.execute(
            scheme,
            OpenAuthTask.BizType.AccountAuth,
            bizParams,
            { resultCode, memo, bundle ->
                onAuthResult(authCallback, activity, resultCode, memo, bundle)
            },
            true,
        )
    }

    /**
     * Only resultCode 9000 with a non-null bundle counts as success, and a missing auth_code is
     * then forwarded as an empty string. A LoginListener gets the code exchanged through
     * PayAuth.login on the main thread, a SuccessCallback receives the raw code, and other
     * callback types get nothing. Every other result reports onError with the SDK's resultCode.
     */
    private fun onAuthResult(
        authCallback: AuthCallback?,
        activity: Activity,
        resultCode: Int,
        memo: String?,
        bundle: Bundle?
    ) {
        Logger.log("alipay OpenAuthTask result code=$resultCode msg=$memo bundle=$bundle")
        var callBackData = ""
        if (resultCode == 9000 && bundle != null) {
            callBackData = bundle.getString("auth_code") ?: ""
            if (authCallback is LoginListener) {
                ActivityScopes.scopeFor(activity).launch(Dispatchers.Main) {
                    PayAuth.login(
                        1,
                        callBackData,
                        null,
                        authCallback,
                    )
                }
            } else if (authCallback is SuccessCallback) {
                authCallback.onSuccess(callBackData)
            }
        } else {
            authCallback?.onError(
                resultCode,
                "",
                PaySdk.context.getString(R.string.pay_sdk_alipay_auth_fail)
            )
        }
    }

    /**
     * Always appends halfScreenAuth=true and then blocks in authV2, so callers run it off the main
     * thread; every callback is then delivered on Dispatchers.Main.
     */
    internal suspend fun authWithSdk(
        activity: Activity,
        authParams: String,
        callback: AuthCallback?
    ) {
        val authTask = AuthTask(activity)
        // 需要半屏
        val result = AuthResult(authTask.authV2("$authParams&halfScreenAuth=true", true), true)
        Logger.log("alipay AuthTask authV2 result $result")
        withContext(Dispatchers.Main) {
            when (result.resultStatus) {
                "9000" -> {
                    val authCodeStr = result.authCode ?: ""
                    // Status 9000 alone is not enough: resultCode must be "200" and the auth code
                    // non-empty, otherwise the numeric resultCode is reported, or -1 if it is not
                    // a number.
                    if (result.resultCode == "200" && authCodeStr.isNotEmpty()) {
                        if (callback is LoginListener) {
                            PayAuth.login(
                                1,
                                authCodeStr,
                                null,
                                callback,
                            )
                        } else if (callback is SuccessCallback) {
                            callback.onSuccess(authCodeStr)
                        }
                    } else {
                        callback?.onError(
                            result.resultCode.toIntOrNull() ?: -1,
                            "",
                            PaySdk.context.getString(R.string.pay_sdk_alipay_auth_fail),
                        )
                    }
                }
                "6001" -> {
                    // Status 6001 maps to -2 with the cancel message.
                    callback?.onError(
                        -2,
                        "",
                        PaySdk.context.getString(R.string.pay_sdk_alipay_auth_cancel),
                    )
                }
                else -> {
                    // Any other status is reported as its own number, e.g. "123" becomes 123, and
                    // a non-numeric status becomes -1.
                    callback?.onError(
                        result.resultStatus.toIntOrNull() ?: -1,
                        "",
                        PaySdk.context.getString(R.string.pay_sdk_alipay_auth_fail),
                    )
                }
            }
        }
    }

    /* ------支付------ */

    override fun startPay(request: PayRequest, callback: PayResultCallback) {
        ActivityScopes.scopeFor(request.activity).launch {
            val response = Request.createOrder(
                request.sku.productCode,
                request.bizContent,
                request.scene,
            )
            val result = response?.data as AliPayData?
            val orderParams = result?.aliPayParams
            // A null response, null data or empty aliPayParams report -3 with the server's msg, if
            // there is one.
            if (result == null || orderParams.isNullOrEmpty()) {
                callback.onError(
                    -3,
                    null,
                    response?.msg,
                )
                return@launch
            }
            val activity = request.activity
            if (activity == null) {
                callback.onError(-99)
                return@launch
            }
            if (result.isCycle) {
                // 周期扣款模式
                if (!PaySdk.isAppInstalled(1)) {
                    callback.onError(-10)
                    return@launch
                }
                // Set before the sign page opens because the result arrives later, from
                // checkSignResult or from the failure branches in openSignPage, each of which
                // reports to this field and then clears it.
                pendingCallback = callback
                openSignPage(activity, result.token, orderParams)
            } else {
                // 普通订单模式
                pendingCallback = callback
                ActivityScopes.scopeFor(activity).launch {
                    startOrderPay(activity, orderParams)
                }
            }
        }
    }

    /**
     * 订单支付
     */
    private suspend fun startOrderPay(activity: Activity, orderInfo: String) {
        val payTask = PayTask(activity)
        // payV2 blocks until the pay page closes, so it runs off the main thread.
        val payResult = PayResult(withContext(Dispatchers.IO) { payTask.payV2(orderInfo, true) })
        // Status 9000 reports statistics and success, 6001 maps to ErrorCode.USER_CANCEL and
        // anything else to ErrorCode.CHANNEL_FAIL; clearing the callback afterwards keeps a later
        // result from reaching it.
        when (payResult.resultStatus) {
            "9000" -> {
                PayStatistics.report("pay_ali_suc")
                pendingCallback?.onSuccess()
            }
            "6001" -> {
                pendingCallback?.onError(ErrorCode.USER_CANCEL)
            }
            else -> {
                pendingCallback?.onError(ErrorCode.CHANNEL_FAIL)
            }
        }
        pendingCallback = null
    }

    /**
     * 打开免密链接进行免密确认开通
     */
    private fun openSignPage(
        activity: Activity,
        token: String?,
        signParams: String,
    ) {
        // 清理上一次的监听器
        unregisterLifecycleCallbacks(activity)
        // 注册监听，等待回到页面
        if (activity is ComponentActivity) {
            // Pause-then-resume is required because addObserver replays events up to the current
            // state, so an already resumed activity would get ON_RESUME at once; only a resume
            // that follows a pause means the user has come back from the signing page.
            activity.lifecycleScope.launch {
                try {
                    // 等下一次完整的 onResume
                    suspendCancellableCoroutine<Job> { cont ->
                        var isStop = false
                        val observer = object : LifecycleEventObserver {
                            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                                when (event) {
                                    Lifecycle.Event.ON_PAUSE -> {
                                        isStop = true
                                    }
                                    Lifecycle.Event.ON_RESUME -> {
                                        if (isStop) {
                                            activity.lifecycle.removeObserver(this)
                                            if (cont.isActive) {
                                                // checkSignResult runs as its own job so the
                                                // continuation resumes at once; runCatching hands a
                                                // launch failure to the catch below.
                                                val r = runCatching {
                                                    activity.lifecycleScope.launch {
                                                        checkSignResult(token)
                                                    }
                                                }
                                                cont.resumeWith(r)
                                            }
                                        }
                                    }
                                    // Destruction before the return resumes with an exception,
                                    // which, like cancellation of lifecycleScope, ends in the
                                    // catch and reports -4.
                                    Lifecycle.Event.ON_DESTROY -> {
                                        activity.lifecycle.removeObserver(this)
                                        if (cont.isActive) {
                                            cont.resumeWithException(LifecycleDestroyedException())
                                        }
                                    }
                                    else -> {
                                    }
                                }
                            }
                        }
                        // 添加观察者
                        activity.lifecycle.addObserver(observer)
                        // 可取消（协程被取消时自动移除）
                        cont.invokeOnCancellation {
                            activity.lifecycle.removeObserver(observer)
                        }
                    }
                } catch (e: Throwable) {
                    pendingCallback?.onError(-4)
                    pendingCallback = null
                }
            }
        } else {
            // Activities without a Lifecycle use application-level callbacks; a resume of this
            // same activity unregisters them and polls in appScope.
            lifecycleCallbacks = ResumeLifecycleCallbacks { resumedActivity ->
                if (activity == resumedActivity) {
                    unregisterLifecycleCallbacks(resumedActivity)
                    ActivityScopes.appScope.launch {
                        checkSignResult(token)
                    }
                }
            }
            val application = activity.applicationContext as Application
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        }
        // 如果已经是翻译后的scheme，则跳过。否则转换
        var openUri = signParams
        if (!openUri.startsWith("alipays://platformapi/startapp")) {
            openUri = buildString {
                append("alipays://platformapi/startapp")
                append('?')
                append("appId=60000157")
                append("&appClearTop=false")
                append("&startMultApp=YES")
                append('&')
                append("sign_params")
                append('=')
                append(Uri.encode(signParams))
            }
        }
        Logger.log("open alipay sign page\n$openUri")
        try {
            val intent = Intent(Intent.ACTION_VIEW, openUri.toUri())
            // The application context is not an activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            PaySdk.context.startActivity(intent)
        } catch (e: Exception) {
            pendingCallback?.onError(-1)
            pendingCallback = null
        }
    }

    /**
     * Each of up to four rounds waits 1 s before querying, so an unconfirmed sign reports -4 after
     * at least 4 s. With a token the sign status for that token is checked; without one the first
     * entry from queryAgreements(1) must have status 1.
     */
    private suspend fun checkSignResult(token: String?) {
        Logger.log("next resume happen, start check sign result")
        // 轮询查询签约结果（每次查询前间隔 1 秒，最多 4 次）
        var signResult = false
        var retry = 0
        while (retry < 4) {
            delay(1000)
            Logger.log("loop check sign result, retry count $retry")
            val agreements = if (!token.isNullOrEmpty()) {
                Request.querySignStatus(token)?.isSigned == true
            } else {
                Request.queryAgreements(1).firstOrNull()?.status == 1
            }
            if (agreements) {
                signResult = true
                break
            }
            retry++
        }
        Logger.log("loop finish, signResult = $signResult")
        if (signResult) {
            PayStatistics.report("pay_ali_sign_suc")
            pendingCallback?.onSuccess()
        } else {
            PayStatistics.report("pay_ali_sign_fail")
            pendingCallback?.onError(-4)
        }
        pendingCallback = null
    }

    /**
     * Unregisters through the given activity's application and always clears the field, so it can
     * be called when nothing is registered.
     */
    private fun unregisterLifecycleCallbacks(activity: Activity) {
        lifecycleCallbacks?.let {
            val application = activity.applicationContext as Application
            application.unregisterActivityLifecycleCallbacks(it)
        }
        lifecycleCallbacks = null
    }

}
