/*
 * Wraps the Huawei HMS in-app purchase and account SDKs. It covers the environment check, silent
 * sign-in, handling of purchase and login activity results, server-side signature checks,
 * consumption of purchases, and queries for products and owned purchases. Callback-style HMS Tasks
 * become suspend calls through awaitTask and the two listener adapters, and checkEnv becomes a
 * suspend call through checkEnvReady. A purchase with return code 0 goes through verifyPurchase
 * and then consumePurchase. loginCallback is shared state that the 61002 branch of
 * onActivityResult reads and clears. ActivityResultCallback sends login results to that branch.
 */
package com.tools.pay.platform

import core.PayStatistics
import listener.LoginListener
import log.PayLog
import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import listener.EnvReadyFailureListener
import listener.EnvReadySuccessListener
import listener.SilentSignInFailureListener
import listener.SilentSignInSuccessListener
import listener.StartIapSuccessListener
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hmf.tasks.Task
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq
import com.huawei.hms.iap.entity.InAppPurchaseData
import com.huawei.hms.iap.entity.OwnedPurchasesReq
import com.huawei.hms.iap.entity.ProductInfo
import com.huawei.hms.iap.entity.ProductInfoReq
import com.huawei.hms.iap.entity.StartIapActivityReq
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.hms.support.account.request.AccountAuthParams
import com.huawei.hms.support.account.request.AccountAuthParamsHelper
import com.huawei.hms.support.account.result.AuthAccount
import com.tools.pay.PayAuth
import com.tools.pay.PaySdk
import com.tools.pay.huawei.R
import com.tools.pay.net.Request
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * 华为订阅
 */
internal object HuaweiIapManager {

    /**
     * IAP环境是否就绪
     */
    @JvmField
    var envReady = false

    /**
     * 检测手机环境是否支持华为订阅功能
     */
    fun checkEnv(callback: (Result<Boolean>) -> Unit) {

        // When envReady is true, success is reported at once and the SDK is never contacted.
        if (envReady) {
            callback(Result.success(true))
            return
        }

        // Looking the class up by reflection first lets apps without the HMS IAP library fail
        // through the callback. Touching Iap directly would throw instead. Throwable is caught so
        // linkage errors are handled as well as ClassNotFoundException.
        val iapClass = "com.huawei.hms.iap.Iap"
        try {
            Class.forName(iapClass)
        } catch (e: Throwable) {
            PayLog.log("checkEnv fail, ClassNotFoundException: Didn't find class \"$iapClass\" ")
            callback(Result.failure(e))
            return
        }

        // The result arrives asynchronously. The same callback goes to both listener classes, so
        // which one runs decides whether it gets success or failure.
        val iapClient = Iap.getIapClient(PaySdk.context)
        val task = iapClient.isEnvReady()
        task.addOnSuccessListener(EnvReadySuccessListener(callback))
            .addOnFailureListener(EnvReadyFailureListener(callback))
    }


    /**
     * 华为登录页面的登录回调
     */
    @JvmField
    var loginCallback: LoginListener? = null

    /**
     * 静默登录华为账号
     */
    fun loginSilently(activity: Activity, loginListener: LoginListener?) {
        // onStart fires before the sign-in request is built, even if the request later fails.
        loginListener?.onStart()
        // 静默登录
        val journalParam = AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
            .setAuthorizationCode() // 获取授权码
            .setMobileNumber() // 手机号
            .createParams()
        // The params ask for an authorization code and a mobile number. The service is also handed
        // to the failure listener together with the activity.
        val service = AccountAuthManager.getService(activity, journalParam)
        service.silentSignIn()
            .addOnSuccessListener(SilentSignInSuccessListener(activity, loginListener))
            .addOnFailureListener(SilentSignInFailureListener(loginListener, service, activity))
    }

    /**
     * 获取Activity对应的协程作用域
     */
    fun getLifecycleScope(activity: Activity): CoroutineScope {
        // A ComponentActivity's lifecycleScope cancels launched work when the activity is
        // destroyed. Any other Activity gets a new MainScope on each call that is tied to no
        // lifecycle.
        return if (activity is ComponentActivity) activity.lifecycleScope else MainScope()
    }

    /**
     * 在activity中处理华为相关的onActivityResult回调
     */
    fun onActivityResult(
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // With no data intent nothing is parsed and no callback runs, in either the purchase or
        // the login branch.
        if (data == null) {
            return
        }
        // 61001 is the purchase request code. 61002 is the login request code, which is also the
        // code ActivityResultCallback passes.
        when (requestCode) {
            // 华为支付
            61001 -> {
                val purchaseResultInfo = Iap.getIapClient(PaySdk.context)
                    .parsePurchaseResultInfoFromIntent(data)
                PayLog.log("HuaweiIap purchaseResult returnCode=${purchaseResultInfo.returnCode}")
                // Only 0, -1, 1 and 60051 get a branch. Any other code is seen only in the log
                // line above.
                when (purchaseResultInfo.returnCode) {
                    0 -> {
                        // 支付成功
                        PayLog.log("returnCode=0，支付成功")
                        val inAppPurchaseData = purchaseResultInfo.inAppPurchaseData
                        PayLog.log("HuaweiIap purchaseResult inAppPurchaseData:\n$inAppPurchaseData")
                        val inAppPurchaseDataSignature = purchaseResultInfo.inAppDataSignature
                        PayLog.log("HuaweiIap purchaseResult inAppPurchaseDataSignature:\n$inAppPurchaseDataSignature")

                        // Verification needs a network round trip and consumption waits on an SDK
                        // task, so both run in a coroutine. Consumption starts only after
                        // verification returns true.
                        getLifecycleScope(activity).launch {
                            // 验证订单真实性
                            val verifyResult = verifyPurchase(inAppPurchaseData, inAppPurchaseDataSignature)
                            if (verifyResult) {
                                // 消耗商品订单，以便重新购买
                                consumePurchase(inAppPurchaseData)
                            } else {
                                // A purchase that fails verification is reported with the raw
                                // purchase data and signature and is never consumed.
                                PayStatistics.report("pay_hw_fail_not_verify", mapOf(
                                    "purchaseToken" to inAppPurchaseData,
                                    "signature" to inAppPurchaseDataSignature,
                                ))
                            }
                        }
                    }

                    -1, 1 -> {  // 支付失败
                        // returnCode !=0 需要使用queryPurchase查询该商品是否有未完成的订单（例如支付中断、弱网络余额不足等情况）。
                        // 主要是针对消耗型商品的补发处理。
                        PayLog.log("支付失败，查询消耗型商品是否需要补发货")
                    }

                    60051 -> {   // 已购买
                        // 表示该用户已经购买了此商品，不能再次购买
                        PayLog.log("已经购买了该商品，不能再次购买")
                    }
                }
            }

            // 华为登录
            61002 -> {
                // Closing the login page is reported as code -2 with a localized cancel message.
                // Clearing loginCallback right after means it fires at most once per login.
                if (resultCode == Activity.RESULT_CANCELED) {
                    PayLog.log("huawei onActivityResult resultCode = Activity.RESULT_CANCELED")
                    // 关闭了华为那边的登录界面
                    loginCallback?.onResult(
                        -2,
                        "",
                        PaySdk.context.getString(R.string.pay_sdk_login_cancel)
                    )
                    loginCallback = null
                } else {
                    val authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data)
                    if (authAccountTask.isSuccessful) {
                        // 已登录，授权码可从AuthAccount对象中获取
                        val authAccount = authAccountTask.result
                        PayLog.log("huawei onActivityResult authAccount=$authAccount")
                        // loginCallback is read when the coroutine runs PayAuth.login, not at
                        // launch. It is cleared only after login returns, so it has to stay in
                        // place until then.
                        getLifecycleScope(activity).launch {
                            // 华为的登录无需验证和注册账号，转成通用的授权和登录凭证，使用服务端接口验证授权码和账号登录
                            PayAuth.login(
                                5,
                                authAccount.authorizationCode,
                                null,
                                loginCallback
                            )
                            loginCallback = null
                        }
                    } else {
                        // 失败，报错信息存在于异常中
                        val except = authAccountTask.exception
                        PayLog.log("huawei onActivityResult parseAuthResult fail ($except)")
                        // Parse failures are reported as code -1. If the exception or its message
                        // is null, the message is an empty string.
                        loginCallback?.onResult(
                            -1,
                            "",
                            except?.message.orEmpty()
                        )
                        loginCallback = null
                    }
                }
            }
        }
    }

    /**
     * 华为需要验证购买订单的真实性
     */
    suspend fun verifyPurchase(
        inAppPurchaseData: String,
        inAppPurchaseDataSignature: String,
    ): Boolean {
        // Empty data or an empty signature returns false without a request. queryOwnedPurchases
        // relies on this when a signature is missing for an entry.
        if (inAppPurchaseData.isEmpty()
            || inAppPurchaseDataSignature.isEmpty()
        ) {
            return false
        }
        // The outcome depends entirely on the server's answer to verifyPurchaseSignature.
        val verifyResult = Request.verifyPurchaseSignature(
            inAppPurchaseData,
            inAppPurchaseDataSignature
        )
        return verifyResult
    }

    /**
     * 消费型商品需要进行消耗商品，华为才能进行重复购买
     */
    suspend fun consumePurchase(inAppPurchaseData: String) {
        try {
            // Parsing the purchase JSON can throw. Any exception from parsing or consumption is
            // caught by the empty catch below, so callers never see a failure.
            val inAppPurchase = InAppPurchaseData(inAppPurchaseData)
            // 包月订阅无需进行商品消耗
            if (inAppPurchase.kind == 0 && inAppPurchase.purchaseState == 0) {
                // The consume task runs on the IO dispatcher. Its Result is not checked, so a
                // failed consumption passes silently.
                withContext(Dispatchers.IO) {
                    // 消耗商品订单，以便重新购买
                    val consumeReq = ConsumeOwnedPurchaseReq()
                    consumeReq.purchaseToken = inAppPurchase.purchaseToken
                    // 调用消耗接口
                    val task = Iap.getIapClient(PaySdk.context)
                        .consumeOwnedPurchase(consumeReq)
                    task.awaitTask()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 启动华为订阅页面
     */
    fun startSubscription(activity: Activity, productId: String?) {
        val iapClient = Iap.getIapClient(PaySdk.context)
        val req = StartIapActivityReq()
        // A null or blank productId opens the subscription management page (type 2). Any other
        // value opens that product's page (type 3). subscribeProductId is set in both cases, so it
        // may be null or blank.
        if (productId.isNullOrBlank()) {
            // 启动订阅商品的管理页面
            req.type = 2
        } else {
            // 启动指定订阅商品的页面
            req.type = 3
        }
        req.subscribeProductId = productId
        val task = iapClient.startIapActivity(req)
        // Only a success listener is attached. If the task fails, nothing here reacts.
        task.addOnSuccessListener(StartIapSuccessListener(activity))
    }

    /**
     * 查询指定商品信息
     */
    suspend fun queryProductInfo(
        priceType: Int,
        productIds: List<String>?,
    ): List<ProductInfo> {
        // The environment is checked on every call. If it is not ready, the result is an empty
        // list and no query is made.
        if (!checkEnvReady()) {
            return emptyList()
        }
        val req = ProductInfoReq()
        req.priceType = priceType
        req.productIds = productIds
        val task = Iap.getIapClient(PaySdk.context).obtainProductInfo(req)
        val result = task.awaitTask()
        result.onFailure {
            PayLog.log("HuaweiIap productIds=$productIds querySubProducts fail, $it")
        }
        // A failed task and a null product list both give an empty list, so the caller cannot tell
        // a failure from having no products.
        val products = result.getOrNull()?.productInfoList ?: emptyList()
        return products
    }

    /**
     * 获取当前已经拥有权益的商品
     * @return 验证通过的商品ID
     */
    suspend fun queryOwnedPurchases(priceType: Int): List<String> {
        // As with queryProductInfo, the method returns an empty list without querying when the
        // environment is not ready.
        if (!checkEnvReady()) {
            return emptyList()
        }
        val req = OwnedPurchasesReq()
        req.priceType = priceType
        val task = Iap.getIapClient(PaySdk.context).obtainOwnedPurchases(req)
        val result = task.awaitTask()
        val productIds = mutableListOf<String>()
        result.onSuccess {
            val inAppPurchaseDataList =
                it.inAppPurchaseDataList ?: emptyList()
            PayLog.log("HuaweiIap obtainOwnedPurchases result:\ninAppPurchaseDataList:\n$inAppPurchaseDataList")
            val signatureList = it.inAppSignature ?: emptyList()
            PayLog.log("signatureList:\n$signatureList")
            val placedInappPurchaseDataList =
                it.placedInappPurchaseDataList ?: emptyList()
            PayLog.log("placedPurchaseDataList:\n$placedInappPurchaseDataList")
            val placedInappSignatureList = it.placedInappSignatureList ?: emptyList()
            PayLog.log("placedSignatureList:\n$placedInappSignatureList")
            val itemList = it.itemList ?: emptyList()
            // 如果提供了有挂单的购买，则使用挂单的数据
            val finalInAppPurchaseDataList =
                if (placedInappPurchaseDataList.isNotEmpty()) placedInappPurchaseDataList else inAppPurchaseDataList
            val finalInAppSignatureList =
                if (placedInappPurchaseDataList.isNotEmpty()) placedInappSignatureList else signatureList

            // An exception inside the loop stops checking the remaining entries. Ids already added
            // are kept and still returned.
            runCatching {
                // One index pairs each data entry with its signature and its itemList entry by
                // position. If the list has 3 entries but only 2 signatures, entry 2 gets an empty
                // signature, fails verification and is reported.
                var index = 0
                for (inAppPurchaseData in finalInAppPurchaseDataList) {
                    val inAppSignature = finalInAppSignatureList.getOrNull(index).orEmpty()
                    PayLog.log("HuaweiIap start verify, purchaseData=$inAppPurchaseData, signature=$inAppSignature")
                    val verifyResult = verifyPurchase(inAppPurchaseData, inAppSignature)
                    PayLog.log("HuaweiIap verify result=$verifyResult")
                    if (verifyResult) {
                        // An id is added only when the entry verifies and itemList has an entry at
                        // that index.
                        itemList.getOrNull(index)?.let { productId -> productIds.add(productId) }
                        // Verified entries are consumed only when priceType is 0.
                        if (priceType == 0) {
                            // 消耗型商品需要消费后才能重新购买
                            consumePurchase(inAppPurchaseData)
                        }
                    } else {
                        PayStatistics.report("pay_hw_owned_not_verify", mapOf(
                            "purchaseToken" to inAppPurchaseData,
                            "signature" to inAppSignature,
                        ))
                    }
                    index++
                }
            }.onFailure { e ->
                PayLog.log("HuaweiIap queryOwnedSubscriptions verify fail, $e")
            }
        }
        result.onFailure {
            PayLog.log("HuaweiIap queryOwnedSubscriptions fail, $it")
        }
        // Holds the ids of verified entries. It is empty on query failure, on env failure, or when
        // nothing verifies.
        return productIds
    }

    /**
     * 忽略异常，不做处理
     */
    fun ignoreError(e: Throwable?) {
    }

    /**
     * Discards the returned ids. Calling it only triggers verification and consumption of
     * priceType 0 purchases.
     */
    class OwnedPurchasesLambda {
        suspend operator fun invoke() {
            queryOwnedPurchases(0)
        }
    }

    /**
     * Queries owned purchases with priceType 2 and only logs the ids that verified.
     */
    class OwnedSubscriptionsLambda {
        suspend operator fun invoke() {
            val allHuaweiSkus = queryOwnedPurchases(2)
            PayLog.log(
                "已经拥有的商品 ${allHuaweiSkus}"
            )
        }
    }

    class FailureListenerAdapter<TResult>(
        private val continuation: kotlinx.coroutines.CancellableContinuation<Result<TResult>>,
    ) : OnFailureListener {
        /**
         * Resumes only while the coroutine is active. This skips cancelled waits and stops a
         * second resume, which CancellableContinuation would reject.
         */
        override fun onFailure(e: Exception) {
            if (continuation.isActive) {
                continuation.resume(Result.failure(e))
            }
        }
    }

    class SuccessListenerAdapter<TResult>(
        private val continuation: kotlinx.coroutines.CancellableContinuation<Result<TResult>>,
    ) :
        OnSuccessListener<TResult> {
        /**
         * Uses the same active check as the failure adapter. Whichever listener fires first
         * completes the await.
         */
        override fun onSuccess(result: TResult) {
            if (continuation.isActive) {
                continuation.resume(Result.success(result))
            }
        }
    }

    /**
     * Turns the checkEnv callback into a Boolean. Any failure becomes false and the exception is
     * dropped.
     */
    suspend fun checkEnvReady(): Boolean {
        return suspendCancellableCoroutine { continuation ->
            HuaweiIapManager.checkEnv {
                if (continuation.isActive) {
                    continuation.resume(it.isSuccess)
                }
            }
        }
    }

    /**
     * A member extension, so it can be called only inside this object's scope. Cancelling the
     * coroutine does not cancel the HMS task. A late callback is ignored because of the adapters'
     * active checks.
     */
    suspend fun <TResult> Task<TResult>.awaitTask(): Result<TResult> {
        return suspendCancellableCoroutine { continuation: CancellableContinuation<Result<TResult>> ->
            this.addOnSuccessListener(SuccessListenerAdapter(continuation))
                .addOnFailureListener(FailureListenerAdapter(continuation))
        }
    }

}

// 华为登录页面的结果回调
class ActivityResultCallback(

) : (ActivityResult) -> Unit {
    /**
     * Must be assigned before the launcher delivers a result. Otherwise invoke throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: Activity
    override fun invoke(result: ActivityResult) {
        // The request code is fixed at 61002, so every result goes to the login branch, including
        // cancellations.
        HuaweiIapManager.onActivityResult(
            activity,
            61002,
            result.resultCode,
            result.data
        )
    }
}

// 用于验证华为登录凭证的协程闭包
class AuthVerifyLambda(
    private val account: AuthAccount,
    private val callback: LoginListener?
) {
    /**
     * Makes the same PayAuth.login call as the 61002 branch, but uses the listener passed in
     * rather than loginCallback, and clears nothing.
     */
    suspend operator fun invoke() {
        PayAuth.login(
            5,
            account.authorizationCode,
            null,
            callback
        )
    }
}
