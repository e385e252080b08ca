package com.lanrabex.android.unolog

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * POSTs the logs as JSON ({"logs": [...]}) with the project token in the "X-Uno-Token" header.
 * 2xx is delivered; 429 and 5xx are tried again (after Retry-After seconds, else 30 s); 401 and
 * 403 stop the uploads; any other answer drops these logs.
 */
internal class UnoHttpTransport(
    private val projectToken: String,
    private val endpointUrl: String,
    private val client: OkHttpClient
) : UnoTransport {

    override fun deliver(logs: List<UnoExceptionLog>): UnoSendResult {
        val body = JSONObject().put("logs", JSONArray(logs.map { it.toJson() })).toString()
        val request = Request.Builder()
            .url(endpointUrl)
            .header("X-Uno-Token", projectToken)
            .post(body.toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        client.newCall(request).execute().use { response ->
            val code = response.code
            return when {
                response.isSuccessful -> UnoSendResult.Success
                code == 429 || code >= 500 -> UnoSendResult.Retry(
                    (response.header("Retry-After")?.toLongOrNull() ?: 30L) * 1000L
                )
                code == 401 || code == 403 -> UnoSendResult.Stop("Uno 日志上传被拒绝：HTTP $code")
                else -> UnoSendResult.Failure("Uno 日志上传失败：HTTP $code")
            }
        }
    }

    private fun UnoExceptionLog.toJson() = JSONObject()
        .put("packageName", packageName)
        .put("versionName", versionName)
        .put("time", time)
        .put("thread", thread)
        .put("type", type)
        .put("message", message ?: JSONObject.NULL)
        .put("stackTrace", stackTrace)
}
