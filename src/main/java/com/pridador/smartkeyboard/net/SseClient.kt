package com.pridador.smartkeyboard.net

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import com.tools.base.network.log.AndroidLoggingInterceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The Ask AI conversation stream: [send] POSTs `{"query": ...}` to [url] and hands each event's
 * data (a JSON SourceEvent) to [onEvent]. All callbacks run on the main thread.
 */
class SseClient(
    private val url: String,
    private val onEvent: (String) -> Unit,
    private val onClosed: () -> Unit,
    private val onError: (Throwable) -> Unit,
) {
    /**
     * The listener is called on OkHttp's threads, so every callback is posted here to reach the
     * caller on the main thread.
     */
    private val main = Handler(Looper.getMainLooper())
    private var eventSource: EventSource? = null

    /** As in [KeyboardSseClient]: no read timeout, so a pause between events does not end the stream. */
    private val httpClient = OkHttpClient.Builder()
        .addInterceptor(AndroidLoggingInterceptor.create(isLogHead = true))
        .addInterceptor(ParamsInterceptor())
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(0, TimeUnit.MILLISECONDS)
        .build()

    fun send(query: String) {
        val body = JsonObject().apply { addProperty("query", query) }.toString()
        val request = Request.Builder()
            .header("Accept", "text/event-stream")
            .url(url)
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
        // Each send opens a new stream and keeps only the newest one, so cancel() stops only the
        // stream from the latest send.
        eventSource = EventSources.createFactory(httpClient).newEventSource(
            request,
            object : EventSourceListener() {
                override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                    main.post { onEvent(data) }
                }

                override fun onClosed(eventSource: EventSource) {
                    main.post { onClosed() }
                }

                override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                    // A failure with no exception, such as a non-2xx answer, still reaches onError
                    // with the HTTP code, which is null when there was no response.
                    val error = t ?: IOException("SSE failed: HTTP ${response?.code}")
                    main.post { onError(error) }
                }
            },
        )
    }

    /**
     * Calling this before send, or calling it twice, does nothing.
     */
    fun cancel() {
        eventSource?.cancel()
        eventSource = null
    }
}
