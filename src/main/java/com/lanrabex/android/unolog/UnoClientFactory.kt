package com.lanrabex.android.unolog

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * The HTTP client of the uploads: derived from the given one, else a new one, with short timeouts.
 */
internal object UnoClientFactory {
    fun create(base: OkHttpClient?): OkHttpClient =
        (base?.newBuilder() ?: OkHttpClient.Builder())
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()
}
