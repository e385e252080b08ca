package com.tools.pay.net

import app.model.Sku
import app.model.User
import app.pay.PayInterceptor
import app.response.ApiResponse
import app.response.ApiResponse2
import com.google.gson.reflect.TypeToken
import com.tools.pay.PayGsonProvider
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import log.PayLog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import pay.AliPayData

/**
 * The pay server's client (OkHttp, Gson): user, plans, orders, subscriptions and refunds. Every call
 * carries the device token (PayInterceptor). A failed call, a failed status or an unreadable body
 * gives null.
 */
object Request {
    /** The pay server. A run points it at this machine with -Dpay.server.url=http://127.0.0.1:PORT; a test sets it. */
    @JvmStatic
    var baseUrl: String = System.getProperty("pay.server.url") ?: "http://127.0.0.1:8093"

    /**
     * Built on first use by client() and then reused for every call.
     */
    private var okClient: OkHttpClient? = null

    /**
     * Built once with PayInterceptor, so every pay-server call carries the device token.
     */
    fun client(): OkHttpClient = okClient ?: OkHttpClient.Builder()
        .addInterceptor(PayInterceptor())
        .build()
        .also { okClient = it }

    /**
     * Inline and reified, so the TypeToken captures the full generic T of the caller, such as
     * ApiResponse2<List<Sku>>.
     */
    suspend inline fun <reified T> get(url: String): T? =
        call(okhttp3.Request.Builder().url(url).get().build(), object : TypeToken<T>() {}.type)

    suspend inline fun <reified T> post(url: String, body: Map<String, Any?>): T? {
        // The map goes out as a JSON object. Null values are left out by Gson's defaults.
        val requestBody = PayGsonProvider.gson().toJson(body).toRequestBody("application/json".toMediaType())
        return call(okhttp3.Request.Builder().url(url).post(requestBody).build(), object : TypeToken<T>() {}.type)
    }

    /**
     * PublishedApi, because the public inline get and post are compiled into callers and reach
     * this internal function from there.
     */
    @PublishedApi
    internal suspend fun <T> call(request: okhttp3.Request, type: Type): T? = withContext(Dispatchers.IO) {
        try {
            // use closes the response after the body has been read, on both paths.
            client().newCall(request).execute().use { response ->
                val body = response.body?.string()
                // A non-2xx status or an empty body gives null, logged with the HTTP code.
                if (!response.isSuccessful || body.isNullOrEmpty()) {
                    PayLog.log("${request.url} failed: ${response.code}")
                    null
                } else {
                    // A body that does not parse as T throws here and ends in the catch below.
                    PayGsonProvider.gson().fromJson<T>(body, type)
                }
            }
        } catch (e: Exception) {
            // Network errors and bad JSON both end here as null, so callers cannot tell them
            // apart.
            PayLog.log("${request.url} failed: $e")
            null
        }
    }

    /**
     * Null when the call fails or the answer carries no result.
     */
    suspend fun fetchUser(): User? = get<ApiResponse2<User>>("$baseUrl/api/v1/user/info")?.result

    /**
     * True only when the server answers with success. A failed call gives false.
     */
    suspend fun logout(): Boolean =
        post<ApiResponse2<Boolean>>("$baseUrl/api/v1/user/logout", emptyMap())?.isSuccess == true

    suspend fun deleteAccount(): Boolean =
        post<ApiResponse2<Boolean>>("$baseUrl/api/v1/user/delete", emptyMap())?.isSuccess == true

    /**
     * Returns the whole answer, not just the user, so the caller can read its status.
     */
    suspend fun restore(): ApiResponse2<User>? = post("$baseUrl/api/v1/user/restore", emptyMap())

    /**
     * A null page requests the default list. For example, page "vip" gives
     * .../api/v1/sku/list?page=vip.
     */
    suspend fun querySkuList(page: String?): List<Sku>? =
        get<ApiResponse2<List<Sku>>>("$baseUrl/api/v1/sku/list" + (page?.let { "?page=$it" } ?: ""))?.result

    /**
     * A null payChannel leaves out the query parameter.
     */
    suspend fun querySubscription(payChannel: Int?): SubscriptionStatus? =
        get<ApiResponse<SubscriptionStatus>>(
            "$baseUrl/api/v1/sku/payment/subscription" + (payChannel?.let { "?payChannel=$it" } ?: "")
        )?.data

    /** A WeChat order: the parameters of the WeChat pay request. */
    suspend fun createOrder(skuId: String, customData: Map<String, Any?>?): WeChatOrder? =
        post<ApiResponse<WeChatOrder>>(
            "$baseUrl/api/v1/order/create",
            mapOf("skuId" to skuId, "payChannel" to 0, "customData" to customData)
        )?.data

    /** An Alipay order by product code: the order string, or sign params for a cycle plan. */
    suspend fun createOrder(productCode: String?, bizContent: String?, scene: String?): ApiResponse<AliPayData>? =
        post(
            "$baseUrl/api/v1/order/create",
            mapOf("productCode" to productCode, "payChannel" to 1, "bizContent" to bizContent, "scene" to scene)
        )

    /** A DouGong order: the page that pays it. */
    suspend fun create(subChannel: Int, skuId: String, params: Map<String, Any?>?): ApiResponse<PayPage>? =
        post(
            "$baseUrl/api/v1/order/create",
            mapOf("skuId" to skuId, "payChannel" to 12, "subChannel" to subChannel, "customData" to params)
        )

    /** The state of the user's last order. */
    suspend fun queryOrder(): OrderState? = get<ApiResponse<OrderState>>("$baseUrl/api/v1/order/query")?.data

    /**
     * Null when the call fails or the answer has no data.
     */
    suspend fun fetchAuthParams(): AuthParams? = get<ApiResponse<AuthParams>>("$baseUrl/api/v1/alipay/auth/params")?.data

    /**
     * The token goes into the query string as it is given.
     */
    suspend fun querySignStatus(token: String): SignStatus? =
        get<ApiResponse<SignStatus>>("$baseUrl/api/v1/alipay/sign/status?token=$token")?.data

    /**
     * A failed call gives an empty list, the same as having no agreements.
     */
    suspend fun queryAgreements(payChannel: Int): List<Agreement> =
        get<ApiResponse<List<Agreement>>>("$baseUrl/api/v1/sku/payment/agreements?payChannel=$payChannel")?.data ?: emptyList()

    /**
     * A failed call or a missing answer counts as not verified.
     */
    suspend fun verifyPurchaseSignature(inAppPurchaseData: String, signature: String): Boolean =
        post<ApiResponse<Boolean>>(
            "$baseUrl/api/v1/huawei/verify",
            mapOf("inAppPurchaseData" to inAppPurchaseData, "signature" to signature)
        )?.data == true
}
