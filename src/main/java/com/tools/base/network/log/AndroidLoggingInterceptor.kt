package com.tools.base.network.log

import android.util.Log
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

/**
 * An OkHttp interceptor that writes each call to logcat: the request line and the response status,
 * and with isLogHead the headers too. Bodies are never read, so streamed replies stay streamed.
 */
object AndroidLoggingInterceptor {
    private const val TAG = "OkHttp"

    fun create(isLogHead: Boolean = false): Interceptor =
        HttpLoggingInterceptor { message -> Log.d(TAG, message) }.apply {
            level = if (isLogHead) HttpLoggingInterceptor.Level.HEADERS else HttpLoggingInterceptor.Level.BASIC
        }
}
