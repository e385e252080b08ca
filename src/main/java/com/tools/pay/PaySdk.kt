/*
 * Serves as the static entry point for payments. init stores the application context and config,
 * registers payment services declared in the manifest metadata, and starts a user-info fetch.
 * login and startPay look up a registered service by channel number. For startPay, the nested
 * PayCallback turns success into a local VIP update plus a delayed refresh, and turns failure into
 * onPayFailed with a localized message. init must run before anything that reads context or
 * payConfig, because both are lateinit and throw when unset.
 */
package com.tools.pay

import payment.PayInitCallback
import listener.LoginListener
import payment.PayConfig
import core.PayStatistics
import com.tools.pay.utils.AppUtils
import com.tools.pay.utils.NetUtils

import app.model.Sku
import app.model.User
import app.model.PkgConfig
import model.PayRecord

import app.response.ApiResponse
import app.response.StopTimeInfo

import app.payment.PaymentService
import app.payment.LoginRequest
import app.payment.PayRequest
import app.payment.PaymentCallback

import log.PayLog

import com.tools.pay.net.Request
import com.tools.pay.ui.SubInfoActivity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The lint warning is silenced because a static object holds a Context; init stores the
 * application context there, which lives as long as the process.
 */
@SuppressLint("StaticFieldLeak")
object PaySdk {

    /**
     * Used only when payConfig supplies no show or dismiss hook; it is bound to the Activity
     * passed to the first showLoading after a dismiss.
     */
    private var loadingDialog: LoadingDialog? = null
    lateinit var context: Context
    lateinit var payConfig: PayConfig

    /**
     * The same holder as PayOrderService.userInfo; PayCallback, restorePurchases and clearUserData
     * write its value.
     */
    val userInfoFlow = PayOrderService.userInfo

    fun showLoading(activity: Activity?) {
        if (activity == null) {
            return
        }
        // A show hook replaces the built-in dialog entirely, and the return inside the lambda
        // leaves showLoading, so loadingDialog is never created.
        payConfig.uiHooks()?.showHook()?.also { hook ->
            hook.invoke(activity)
            return
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(activity)
        }
        loadingDialog?.let {
            // Guards against showing the same dialog twice when startPay is called repeatedly.
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    fun dismissLoading(activity: Activity?) {
        if (activity == null) {
            return
        }
        // Must mirror showLoading's choice: with a hook present no dialog exists, so the hook
        // alone has to hide the loading UI.
        payConfig.uiHooks()?.dismissHook()?.also { hook ->
            hook.invoke(activity)
            return
        }
        loadingDialog?.dismiss()
        // Dropping the dialog lets the next showLoading build one for whatever Activity is current
        // then.
        loadingDialog = null
    }

    fun login(request: LoginRequest, payChannel: Int, listener: LoginListener?) {
        // Services are keyed by the number their getApiVersion returned during init, so payChannel
        // must equal that number; the map is empty if init registered nothing.
        val service = PlatformRegistry.platforms[payChannel]
        if (service == null) {
            PayLog.log("not support login, payChannel=$payChannel")
            // -99 tells the listener that no service is registered for this channel.
            listener?.onError(-99, "", context.getString(R.string.pay_sdk_not_support_login))
            return
        }
        service.startLogin(request, listener)
    }

    suspend fun checkLoginState() = PayOrderService.checkLoginState()

    /**
     * Created once per startPay call; it keeps the activity and the caller's lambdas so the result
     * reaches the screen that started the payment.
     */
    private class PayCallback(
        private val activity: Activity?,
        private val paySuccess: ((Sku) -> Unit)?,
        private val sku: Sku,
        private val payFail: ((Sku, Int, String) -> Unit)?
    ) : PaymentCallback {

        override fun onSuccess() {
            PayStatistics.report("pay_suc")
            // Sets vip to 1 locally at once so observers update before the server confirms; if no
            // user is loaded, the value stays null.
            PayOrderService.userInfo.apply {
                value = value?.copy(vip = 1)
            }
            dismissLoading(activity)
            // 支付成功后，延迟刷新用户数据
            MainScope().launch {
                // The coroutine is not tied to the activity, so the refresh still runs if the
                // screen closes within that second.
                delay(1000)
                getUserInfo()
            }
            // The caller hears of success after loading is dismissed and before the refresh
            // completes.
            paySuccess?.invoke(sku)
        }

        override fun onFail(code: Int, message: String?) {
            // A message from the service always wins; the code table is used only when message is
            // null. Example: code -10 on a sku with payChannel 5 formats the not-installed text
            // with getChannelName(5).
            val msg = message ?: when (code) {
                -2 -> context.getString(R.string.pay_sdk_failed_to_pay_user_cancel)
                -3 -> context.getString(R.string.pay_sdk_failed_to_pay_no_order)
                -4 -> context.getString(R.string.pay_sdk_failed_to_sign)
                -10 -> context.getString(R.string.pay_sdk_failed_not_install, getChannelName(sku.payChannel))

                else -> context.getString(R.string.pay_sdk_failed_to_pay)
            }
            onPayFailed(activity, sku, code, msg, payFail)
        }
    }

    fun init(
        context: Context,
        payConfig: PayConfig,
        initListener: PayInitCallback?
    ) {
        // Storing applicationContext keeps the static field from holding an Activity.
        this.context = context.applicationContext
        PayLog.enabled = payConfig.isDebug
        this.payConfig = payConfig

        // 遍历 metadata，注册所有声明的支付平台
        PlatformRegistry.also { p ->
            try {
                // Without GET_META_DATA, the returned ApplicationInfo carries no metaData.
                val ai = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                ai.metaData?.let { metaData ->
                    for (key in metaData.keySet()) {
                        // An entry is chosen when its value equals "PAY_PLATFORM"; its key is
                        // taken as a class name, and the static INSTANCE field of a Kotlin object
                        // yields the singleton.
                        if ("PAY_PLATFORM" == metaData.get(key)) {
                            try {
                                val PayService = Class.forName(key).getField("INSTANCE").get(null)
                                if (PayService is PaymentService) {
                                    // Two services reporting the same api version overwrite each
                                    // other, and the last one iterated wins.
                                    p.platforms[PayService.getApiVersion()] = PayService
                                }
                            } catch (throwable: Throwable) {
                                // Catching per entry means one missing or broken class does not
                                // stop the other registrations.
                                throwable.printStackTrace()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // If the app info cannot be read, registration is skipped and init still
                // continues.
                e.printStackTrace()
            }
            PayLog.log("register platforms ${p.platforms}")
        }

        // Without network, neither the fetch nor push init runs, and initListener is never called.
        if (NetUtils.isNetworkAvailable(context)) {
            PayOrderService.scope.launch {
                var userInfo: User? = null
                try {
                    userInfo = PayOrderService.fetchUserInfo()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                // A failed fetch is reported as onInitResult(false, null).
                initListener?.onInitResult(userInfo != null, userInfo)
            }
            if (payConfig.isPushEnabled) {
                // The token is read right away, while the fetch launched above may still be
                // running.
                PushManager.instance().init(context, DeviceInfo.get(context), PayOrderService.token)
            }
        }
        // Runs synchronously, before onInitResult can arrive, whether or not the network was
        // available.
        payConfig.onInitialized()
    }

    fun getUserId(): String? {
        val userInfo = userInfoFlow.value
        // Prefers the in-memory user and falls back to the cached id.
        return userInfo?.id ?: PayCache.userId
    }

    /**
     * Without a loaded user the cached flag decides; otherwise a thirdToken of null, "" or "  "
     * counts as logged out.
     */
    fun isLoggedIn(): Boolean = when (val userInfo = userInfoFlow.value) {
        null -> PayCache.isLoggedIn
        else -> userInfo.thirdToken.isNullOrBlank().not()
    }

    /** 查询套餐列表，autoQueryThirdSku 是否同时查询第三方套餐信息 */
    suspend fun querySkuList(page: String? = null, autoQueryThirdSku: Boolean = false) =
        PayOrderService.querySkuList(page, autoQueryThirdSku)

    suspend fun querySubscription(payChannel: Int? = null) = Request.querySubscription(payChannel)

    /**
     * Only status 1 counts as subscribed; a null result gives false.
     */
    suspend fun checkSubscribed(): Boolean = querySubscription()?.run {
        status == 1
    } ?: false

    /**
     * Uses the same numbering as Sku.payChannel; an unknown channel yields an empty name, which
     * also feeds the -10 failure text.
     */
    fun getChannelName(payChannel: Int): String {
        return when (payChannel) {
            1 -> context.getString(R.string.pay_sdk_alipay_app)
            0 -> context.getString(R.string.pay_sdk_wx_app)
            5 -> context.getString(R.string.pay_sdk_huawei_pay)
            7 -> context.getString(R.string.pay_sdk_honor_pay)
            else -> ""
        }
    }

    fun isAppInstalled(payChannel: Int): Boolean {
        // An unknown channel returns false without querying the package manager.
        val pkgName = when (payChannel) {
            0 -> "com.tencent.mm"
            1 -> "com.eg.android.AlipayGphone"
            5 -> "com.huawei.hwid"
            7 -> "com.hihonor.id"
            else -> return false
        }
        return AppUtils.isInstalled(context, pkgName)
    }

    fun clearCache() {
        // commit writes synchronously and removes every key in PayCache.prefs.
        PayCache.prefs.edit().clear().commit()
    }

    fun openAlipay() {
        // runCatching swallows failures such as no app handling the scheme; NEW_TASK is required
        // because context is the application context.
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("alipays://platformapi/startapp?appId=20000024")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Generic so any item type can be reported. The callback takes precedence over the dialog, and
     * with neither a callback nor an activity the failure is only logged.
     */
    fun <T> onPayFailed(activity: Activity?, item: T, code: Int, message: String, callback: ((T, Int, String) -> Unit)?) {
        PayLog.log("pay onPayFailed $code $message")
        dismissLoading(activity)
        if (callback != null) {
            callback(item, code, message)
        } else if (activity != null) {
            MessageDialog(activity)
                .withMessage(message)
                .withButton(activity.getString(R.string.ok), null)
                .show()
        }
    }

    fun showSubInfo(context: Context, payChannels: IntArray) {
        val isActivityContext = context is Activity
        val intent = Intent(context, SubInfoActivity::class.java)
        intent.putExtra("channels", payChannels)
        // Starting an activity from a non-Activity context requires NEW_TASK.
        if (!isActivityContext) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    fun startPay(
        activity: Activity?,
        sku: Sku,
        customData: Map<String, Any>? = null,
        paySuccess: ((Sku) -> Unit)? = null,
        payFail: ((Sku, Int, String) -> Unit)? = null
    ) {
        PayLog.log("pay $sku")
        val service = PlatformRegistry.platforms[sku.payChannel]
        if (service == null) {
            PayLog.log("not support pay channel ${sku.payChannel}")
            // An unsupported channel fails with code -1 before any loading is shown.
            onPayFailed(activity, sku, -1, context.getString(R.string.pay_sdk_not_support), payFail)
            return
        }
        // Loading starts before the service call; PayCallback dismisses it on success directly and
        // on failure through onPayFailed.
        showLoading(activity)
        val request = PayRequest(activity, sku, customData)
        service.startPay(request, PayCallback(activity, paySuccess, sku, payFail))
    }

    suspend fun getUserInfo() = PayOrderService.fetchUserInfo()

    suspend fun getSkuConfig() = Request.get<PkgConfig>("${Request.baseUrl}/api/v1/sku/config")

    /**
     * True only when the response, its data and valid are all present and valid is true.
     */
    suspend fun isStopTimeValid(): Boolean =
        Request.post<ApiResponse<StopTimeInfo>>("${Request.baseUrl}/api/v1/vip/stop/time", emptyMap())
            ?.data?.valid == true

    fun isVip() = PayOrderService.isVip()


    suspend fun getSubscribeRecords() =
        Request.get<List<PayRecord>>("${Request.baseUrl}/api/v1/user/subscribe/record")

    fun getToken(): String = PayOrderService.token

    suspend fun unsubscribe(payChannel: Int) =
        Request.post<ApiResponse<Boolean>>(
            "${Request.baseUrl}/api/v1/sku/payment/unsubscribe?payChannel=$payChannel",
            emptyMap()
        )

    /**
     * Only the order id and channel vary; every other refund field is fixed.
     */
    suspend fun refundAndFeedback(payOrderId: String, channel: Int) =
        Request.post<ApiResponse<String>>(
            "${Request.baseUrl}/api/v1/refund/refundAndFeedback",
            mapOf(
                "payOrderId" to payOrderId,
                "channel" to channel,
                "reason" to "用户主动退款",
                "refundOptions" to 3,
                "unsign" to true,
                "thirdAppId" to "",
                "complainEventId" to "",
                "feedbackCode" to "",
                "feedbackContent" to "",
                "source" to ""
            )
        )

    /** The state of the user's last order (DouGong polls it after the Alipay page). */
    suspend fun queryPayResult() = Request.queryOrder()

    /** Asks the pay server to restore the user's membership; isSuccess when it did. */
    suspend fun restorePurchases() = Request.restore()?.also { r ->
        r.result?.let { PayOrderService.userInfo.value = it }
    }

    suspend fun refresh() = getUserInfo()

    /** Logs the user out of the pay server; the device then has a guest user again. */
    suspend fun logout(): Boolean = Request.logout().also { ok ->
        if (ok) {
            // The cached flag is cleared before the refetch; the fetch result is discarded and the
            // function returns the logout outcome.
            PayCache.isLoggedIn = false
            getUserInfo()
        }
    }

    suspend fun deleteAccount(): Boolean = Request.deleteAccount()

    fun clearUserData() {
        clearCache()
        // With the user cleared, isLoggedIn and getUserId fall back to PayCache, which clearCache
        // has just emptied.
        PayOrderService.userInfo.value = null
    }

}
