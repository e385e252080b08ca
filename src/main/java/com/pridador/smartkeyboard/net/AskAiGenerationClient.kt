/*
 * Sends one POST request per collection and delivers a single AiGenerationResult through a cold
 * callbackFlow. The params are serialized to a JSON body and the call is enqueued on OkHttp's own
 * threads. The callback sends one result and then closes the channel. A transport failure, a
 * non-2xx status, a missing body or an unparsable body yields TYPE_ERROR. An event-stream reply
 * yields TYPE_ASK holding the still-open Response. Any other content type is parsed as JSON into
 * TYPE_POLISH data.
 */
package com.pridador.smartkeyboard.net

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.pridador.smartkeyboard.entity.AiGenerationRequestParamsBean
import com.pridador.smartkeyboard.entity.AiGenerationResult
import com.pridador.smartkeyboard.entity.AiGenerationResultBean
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

class AskAiGenerationClient(
    private val url: String,
    private val httpClient: OkHttpClient,
) {

    /**
     * Overwritten on each collection, so with overlapping collections it holds only the latest
     * Call.
     */
    private var call: Call? = null

    /**
     * Nothing is sent until the flow is collected, and collecting it twice sends two requests.
     */
    fun request(params: AiGenerationRequestParamsBean) =
        callbackFlow {
            // 创建POST请求
            val request =
                Request
                    .Builder()
                    .header("Accept", "text/event-stream")
                    .url(url)
                    .post(GsonUtils.toJson(params).toRequestBody("application/json".toMediaType()))
                    .build()
            call = httpClient.newCall(request)

            // 异步执行请求
            call!!.enqueue(object : Callback {
                // Covers connection and IO errors, and passes the exception in the third slot.
                override fun onFailure(call: Call, e: IOException) {
                    // 处理请求失败的情况
                    trySend(AiGenerationResult(null, null, e, AiGenerationResult.TYPE_ERROR))
                    close()
                }
                override fun onResponse(call: Call, response: Response) {
                    // The status code is not put into the result, so a collector sees only
                    // TYPE_ERROR with no exception.
                    if (!response.isSuccessful) {
                        // 处理非2xx响应码
                        response.close()
                        trySend(AiGenerationResult(null, null, null, AiGenerationResult.TYPE_ERROR))
                        close()
                        // Returning here skips the close below, because the channel is already
                        // closed.
                        return
                    }

                    // 检查响应内容类型
                    val contentType = response.header("content-type")?.lowercase()
                    // For an event stream the open Response is handed to the collector, which then
                    // owns reading and closing its body; it is closed here only when the collector
                    // has gone and cannot take it.
                    if (contentType?.startsWith("text/event-stream") == true) {
                        // SSE流式响应交给调用方读取
                        if (trySend(
                            AiGenerationResult(
                                null,
                                response,
                                null,
                                AiGenerationResult.TYPE_ASK
                            )
                        ).isFailure) response.close()
                    } else {
                        // 处理普通JSON响应
                        response.body?.use { responseBody ->
                            val content = responseBody.string()
                            try {
                                // The anonymous TypeToken subclass keeps the generic argument, so
                                // Gson builds AiGenerationResultBean for data instead of a map.
                                val type = object : TypeToken<ApiResponse<AiGenerationResultBean>>() {}.type
                                val apiResponse = GsonUtils.fromJson<ApiResponse<AiGenerationResultBean>>(content, type)
                                trySend(
                                    AiGenerationResult(
                                        apiResponse.data,
                                        null,
                                        null,
                                        AiGenerationResult.TYPE_POLISH
                                    )
                                )
                            } catch (e: Exception) {
                                // A malformed body makes Gson throw, and that exception is passed
                                // on here.
                                trySend(
                                    AiGenerationResult(
                                        null,
                                        null,
                                        e,
                                        AiGenerationResult.TYPE_ERROR
                                    )
                                )
                            }
                        } ?: run {
                            // Reached only when the response has no body.
                            trySend(AiGenerationResult(null, null, null, AiGenerationResult.TYPE_ERROR))
                        }
                    }
                    // Closing the channel ends the flow after its one item. It does not close a
                    // Response already handed to the collector.
                    close()
                }
            })

            // 挂起直到通道被关闭
            awaitClose {
            }
        }
}
