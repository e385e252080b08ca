/*
 * Creates an order on the server, opens the returned link inside the Alipay app through an alipays
 * deep link, and polls the payment result once the user comes back. pay runs PayRequestTask in the
 * activity's scope. That task stores the callback in this object's shared field and calls
 * openAlipayWebpage, which sets up a return watcher before it starts the external activity. A
 * ComponentActivity is watched by a lifecycle observer that needs a pause followed by a resume;
 * any other activity goes through application-level callbacks. Both paths run OpenAlipayTask, and
 * the callback is cleared after each outcome so it fires only once.
 */
package com.tools.pay.platform

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.tools.pay.ActivityScopes
import com.tools.pay.PaySdk
import com.tools.pay.R
import com.tools.pay.net.Request
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import app.payment.LoginRequest
import app.payment.PayRequest
import listener.LoginListener
import core.PayStatistics
import core.ResumeLifecycleCallbacks

/**
 * Both callback and activityCallbacks are single shared fields, so starting a second payment
 * replaces the first payment's callback and watcher.
 */
internal object DouGongPay: PayChannel {

    /** 唤起支付宝页面前设置，结果返回后回调 */
    private var callback: PayResultCallback? = null

    /** 唤起支付宝页面前，监听页面切换，Resume 回来后检查支付结果 */
    private var activityCallbacks: ResumeLifecycleCallbacks? = null

    /** 在唤起支付宝页面前调用 */
    fun setCallback(callback: PayResultCallback?) {
        this.callback = callback
    }

    /** 移除 Activity 的生命周期监听 */
    private fun Activity.unregisterActivityCallbacks() {
        // The field is copied into a local so the null check and the unregister use the same
        // value; clearing it afterwards turns repeat calls into no-ops.
        val cb = activityCallbacks
        if (cb != null) {
            (applicationContext as Application).unregisterActivityLifecycleCallbacks(cb)
        }
        activityCallbacks = null
    }

    /** 唤起支付宝页面并监听状态，Resume 回来后检查是否支付成功 */
    private fun Activity.openAlipayWebpage(url: String) {

        // 唤起支付宝页面前，先移除监听
        unregisterActivityCallbacks()

        // 如果是 ComponentActivity, 那么一定能获取到 lifecycle
        // 监听 Paused -> Resume，然后拉起订单轮询
        if (this is ComponentActivity) {
            // The coroutine stays suspended until PauseResumeObserver resumes it after a pause and
            // resume, or fails it on destroy. runCatching also catches cancellation, so both
            // failure and cancellation report -1 and drop the callback.
            lifecycleScope.launch {
                runCatching {
                    suspendCancellableCoroutine<Job> { continuation ->
                        val observer = PauseResumeObserver(this@openAlipayWebpage, continuation, activity = this@openAlipayWebpage)
                        lifecycle.addObserver(observer)
                        // If the scope is cancelled while waiting, the observer is removed so it
                        // does not stay attached to the lifecycle.
                        continuation.invokeOnCancellation { RemoveObserverHandler(this@openAlipayWebpage, observer).invoke(null) }
                    }
                }.onFailure { e ->
                    e.printStackTrace()
                    callback?.onError(-1)
                    callback = null
                }
            }
        }
        // 否则通过 Application 的生命周期回调兜底处理
        else {
            val owner = this@openAlipayWebpage
            // The lambda reacts only when the given activity is the one that opened Alipay. It
            // unregisters before polling so that a later match cannot start a second poll.
            val cb = ResumeLifecycleCallbacks { activity ->
                if (owner == activity) {
                    // 防止多次回调
                    owner.unregisterActivityCallbacks()
                    ActivityScopes.appScope.launch {
                        OpenAlipayTask(owner).run()
                    }
                }
            }
            activityCallbacks = cb
            (applicationContext as Application).registerActivityLifecycleCallbacks(cb)
        }

        // Uri.encode escapes the order URL, so its own ? and & characters stay inside the qrcode
        // parameter.
        val loginUrl = "alipays://platformapi/startapp?saId=10000007&qrcode=${Uri.encode(url)}"
        Logger.log("open alipay page\n$loginUrl")
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(loginUrl)).apply {
                // NEW_TASK is added because the launch goes through PaySdk.context rather than
                // through the Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            PaySdk.context.startActivity(intent)
        } catch (e: Exception) {
            // This runs when no app accepts the intent or the launch throws for another reason;
            // the error is reported as -1.
            callback?.onError(-1)
            callback = null
        }
    }

    override fun login(request: LoginRequest, callback: LoginListener?) {
        // Login is not offered by this channel, so it answers at once with -99, an empty string
        // and a localized message.
        callback?.onResult(
            -99,
            "",
            PaySdk.context.getString(R.string.pay_sdk_not_support_login)
        )
    }

    override fun pay(request: PayRequest, callback: PayResultCallback) {
        // The order request runs in the scope tied to request.activity.
        ActivityScopes.scopeFor(request.activity).launch {
            PayRequestTask(request, callback).run()
        }
    }

    override fun getPayType(): Int {
        return 12
    }

    private suspend fun checkPayResult() {
        Logger.log("next resume happen, start check pay result")

        var payResult = false
        // There are at most four queries, each one after a one-second wait. For example, a success
        // on the third query (retryCount 2) ends the loop after about three seconds, while four
        // failures take at least four seconds.
        for (retryCount in 0 until 4) {
            delay(1000L)
            Logger.log("loop check pay result, retry count $retryCount")
            val info = PaySdk.queryPayResult()
            if (info != null && info.isSuccess) {
                payResult = true
                Logger.log("loop check pay result, pay success")
                break
            }
        }

        Logger.log("loop finish, payResult is $payResult")
        when (payResult) {
            true -> {
                PayStatistics.report("pay_dg_suc")
                callback?.onSuccess()
            }
            else -> {
                PayStatistics.report("pay_dg_fail_loop")
                callback?.onError(-1)
            }
        }
        // Clearing the field means a later resume or error path cannot report this payment again.
        callback = null
    }

    /** 向服务端下单，成功后唤起支付宝页面 */
    private class PayRequestTask(private val request: PayRequest, private val callback: PayResultCallback) {

        private var subChannel: Int = 0

        suspend fun run() {
            doPreparePay()
        }

        private suspend fun doPreparePay() {
            // A missing subChannel defaults to 1, which is the only value the when below handles.
            subChannel = request.sku.subChannel ?: 1

            val skuId  = request.sku.skuId
            val extraMap = request.customData
            val result = Request.create(subChannel, skuId, extraMap)
            val payInfo = result?.data

            // A null response or null data becomes -3, passing the server message if there is one.
            if (payInfo == null) {
                callback.onError(-3, null, result?.message)
                return
            }

            when (subChannel) {
                1 -> {
                    val activity = request.activity
                    if (activity != null) {
                        val url = payInfo.url
                        if (!url.isNullOrEmpty()) {
                            // The callback must be stored before the page opens, because the
                            // result arrives later through the shared field and not through this
                            // task.
                            setCallback(callback)

                            PaySdk.dismissLoading(activity)

                            activity.openAlipayWebpage(url)
                            // callback 在支付返回统一处理
                        } else {
                            callback.onError(-99)
                        }
                    } else {
                        callback.onError(-99)
                    }
                }
                else -> {
                    Logger.log("DouGongPay not support. subChannel=$subChannel")
                    callback.onError(-99)
                }
            }
        }
    }

    /** 从支付宝返回后，轮询获取后台支付结果 */
    private class OpenAlipayTask(private val activity: Activity) {
        suspend fun run() {
            // The loading indicator covers the whole polling loop and is dismissed once the result
            // has been reported.
            PaySdk.showLoading(activity)

            // 查询支付结果
            DouGongPay.checkPayResult()

            PaySdk.dismissLoading(activity)
        }
    }

    /** 当 Activity 暂停->Resume 后, 向 continuation 发出通知 */
    private class PauseResumeObserver(
        private val owner: LifecycleOwner,
        private val continuation: kotlinx.coroutines.CancellableContinuation<Job>,
        private val activity: Activity
    ) : LifecycleEventObserver {

        /** 是否已经 Pause 过, 进行一次 Pause->Resume 才通知 continuation */
        private var paused = false

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    paused = true
                }
                Lifecycle.Event.ON_RESUME -> {
                    // addObserver replays events up to the current state, so an activity that is
                    // already resumed sends ON_RESUME at once; the paused flag ignores that replay
                    // until the user has really left.
                    if (!paused) return
                    // The observer removes itself first, so only one pause-resume cycle is
                    // handled.
                    RemoveObserverHandler(owner, this).invoke(null)
                    if (!continuation.isActive) return

                    // The continuation is resumed with the launched Job. Polling then runs in the
                    // activity's lifecycleScope and stops if that activity is destroyed.
                    continuation.resumeWith(
                        runCatching {
                            (activity as LifecycleOwner).lifecycleScope.launch {
                                OpenAlipayTask(activity).run()
                            }
                        }
                    )
                }
                Lifecycle.Event.ON_DESTROY -> {
                    RemoveObserverHandler(owner, this).invoke(null)
                    if (!continuation.isActive) return
                    // This failure reaches onFailure in openAlipayWebpage, which reports -1.
                    continuation.resumeWith(Result.failure(LifecycleDestroyedException()))
                }
                else -> return
            }
        }
    }

    /** 移除 owner 上的生命周期监听 */
    private class RemoveObserverHandler(
        private val owner: LifecycleOwner,
        private val observer: LifecycleObserver
    ) : (Throwable?) -> Unit {
        /**
         * The throwable is ignored; its type matches the invokeOnCancellation handler, so the same
         * class serves there and in direct calls with null.
         */
        override fun invoke(p1: Throwable?) {
            owner.lifecycle.removeObserver(observer)
        }
    }
}
