package com.pridador.smartkeyboard.net

import com.blankj.utilcode.util.GsonUtils
import com.pridador.smartkeyboard.entity.KeyboardSseEvent
import com.pridador.smartkeyboard.utils.Data
import com.tools.base.network.log.AndroidLoggingInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * 通用键盘 AI SSE 客户端。
 *
 * 使用方式：
 * ```
 * KeyboardSseClient(
 *     path = "...",
 *     onEvent = { event -> ... },
 *     onError = { error -> ... },
 * ).start(bodyJson = "{...}")
 * ```
 *
 * @param path       端点路径，拼接在服务器根地址之后
 * @param onEvent    每当收到 SDK SSE 事件回调一次
 * @param onError    网络错误回调
 */
class KeyboardSseClient(
    private val path: String,
    private val onEvent: (KeyboardSseEvent) -> Unit,
    private val onError: ((Throwable) -> Unit)? = null,
    /** EventSource 关闭（连接被服务端或本端主动关闭）时回调。 */
    private val onClosed: (() -> Unit)? = null,
    /** HTTP 响应非 2xx 时回调，携带 HTTP 状态码与业务错误码（可能为 null）。 */
    private val onHttpError: ((httpCode: Int, bizCode: Int?) -> Unit)? = null,
) {
    /**
     * Set by start and cleared by cancel; a second start replaces the reference without cancelling
     * the earlier source.
     */
    private var eventSource: EventSource? = null

    /**
     * A read timeout of zero disables it, so a stream that pauses between events is not cut off;
     * only connecting is limited to 30 seconds.
     */
    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(
            AndroidLoggingInterceptor.create(
                isLogHead = true,
            )
        )
        .addInterceptor(ParamsInterceptor())
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(0, TimeUnit.MILLISECONDS)
        .build()


    /**
     * trimEnd drops any trailing slash on the root, so path is expected to begin with "/". The root
     * is a setting ([sseBaseUrl]).
     */
    private val url = sseBaseUrl.trimEnd('/') + path


    /**
     * 开始 SSE 连接。
     *
     * @param bodyJson   POST 请求体 JSON 字符串。
     * @param queryParameters URL 查询参数，会以 `key=value` 附在请求 URL 后。
     * @param extraHeaders 附加的请求头。
     */
    fun start(
        bodyJson: String,
        queryParameters: Map<String, String> = emptyMap(),
        extraHeaders: Map<String, String> = emptyMap(),
    ) {
        // 将查询参数安全地拼接到 URL（自动编码）
        val urlWithParams =
            url.toHttpUrl().newBuilder().apply { queryParameters.forEach { (k, v) -> addQueryParameter(k, v) } }
                .build()

        val request = Request.Builder()
            .header("Accept", "text/event-stream")
            .apply { extraHeaders.forEach { (k, v) -> header(k, v) } }
            .url(urlWithParams)
            .post(bodyJson.toRequestBody("application/json".toMediaType()))
            .build()

        eventSource = EventSources.createFactory(httpClient).newEventSource(
            request,
            object : EventSourceListener() {
                override fun onClosed(eventSource: EventSource) {
                    // Callbacks arrive on an OkHttp thread; each one is relaunched on the
                    // application scope so that caller code does not run there.
                    Data.appScope().launch(Dispatchers.Main) {
                        this@KeyboardSseClient.onClosed?.invoke()
                    }
                }

                override fun onEvent(
                    eventSource: EventSource,
                    id: String?,
                    type: String?,
                    data: String,
                ) {
                    // Events whose data fails to parse or parses to null are dropped silently, so
                    // one malformed event does not end the stream.
                    val parsed = try {
                        GsonUtils.fromJson(data, KeyboardSseEvent::class.java)
                    } catch (_: Exception) {
                        null
                    } ?: return
                    Data.appScope().launch(Dispatchers.Main) { this@KeyboardSseClient.onEvent(parsed) }
                }

                override fun onFailure(
                    eventSource: EventSource,
                    t: Throwable?,
                    response: Response?,
                ) {
                    // 对于 HTTP 非 2xx 响应，优先从 body 中解析业务 code 并分发，无需调用方解析 t
                    if (response != null && !response.isSuccessful && onHttpError != null) {
                        // The status code and body are read before launching, while the response
                        // is still available on this thread.
                        val httpCode = response.code
                        val bizCode = readBusinessCode(response)
                        Data.appScope().launch(Dispatchers.Main) {
                            onHttpError.invoke(httpCode, bizCode)
                        }
                        // When onHttpError handles a non-2xx response, onError is not called for
                        // that failure.
                        return
                    }
                    Data.appScope().launch(Dispatchers.Main) {
                        // t may be null for a failure with no exception, so a generic exception is
                        // passed instead.
                        onError?.invoke(t ?: Exception("SSE error"))
                    }
                }
            },
        )
    }

    /**
     * 取消 SSE 连接。
     */
    fun cancel() {
        // Cancelling aborts the connection; clearing the field makes a repeated cancel a no-op.
        eventSource?.cancel()
        eventSource = null
    }

    /** 从 HTTP 错误响应的 body 中解析业务 code；失败时返回 null。 */
    private fun readBusinessCode(response: Response): Int? {
        return try {
            val body = response.body?.string() ?: return null
            if (body.isEmpty()) return null
            // A missing or non-integer "code" field gives -1, which is reported as null, so an
            // actual code of -1 is indistinguishable from no code.
            val code = JSONObject(body).optInt("code", -1)
            if (code == -1) null else code
        } catch (_: Exception) {
            null
        }
    }
}
