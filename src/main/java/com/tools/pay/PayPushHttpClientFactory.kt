/*
 * A function object that builds a new OkHttpClient on each call, with 30-second timeouts, retry on
 * connection failure and PayInterceptor attached.
 */
package com.tools.pay

import app.pay.PayInterceptor
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient

internal object PayPushHttpClientFactory : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        // Allows both modern TLS and cleartext HTTP connections.
        val specs = arrayOf(
            ConnectionSpec.MODERN_TLS,
            ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT).build()
        )
        return OkHttpClient.Builder()
            .connectTimeout(30, java.util.concurrent.TimeUnit.SECONDS)
            .readTimeout(30, java.util.concurrent.TimeUnit.SECONDS)
            .writeTimeout(30, java.util.concurrent.TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .connectionSpecs(specs.toList())
            .addInterceptor(PayInterceptor())
            .build()
    }
}
