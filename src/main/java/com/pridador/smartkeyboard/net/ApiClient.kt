package com.pridador.smartkeyboard.net

import com.tools.base.network.log.AndroidLoggingInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Root address of the app's backend (JSON API and Ask AI), ending in "/": the system property
 * "smartkeyboard.api.url", else the stand-in server (stubs/server) on this machine.
 */
val baseUrl: String
    get() = System.getProperty("smartkeyboard.api.url") ?: "http://localhost:8080/"

/** Root address of the keyboard's generation streams: "smartkeyboard.sse.url", else [baseUrl]. */
val sseBaseUrl: String
    get() = System.getProperty("smartkeyboard.sse.url") ?: baseUrl

/**
 * The cached service and the URL it was built for; both are read and written only inside the
 * synchronized createApiService.
 */
private var service: ApiService? = null
private var serviceUrl: String? = null

/**
 * The one [ApiService]; it is built again only when the base URL setting has changed since.
 */
@Synchronized
fun createApiService(): ApiService {
    val url = baseUrl
    // The property is read on every call, so a changed URL takes effect at the next call.
    service?.let { if (url == serviceUrl) return it }
    // OkHttp runs application interceptors in order, so the logger sees each request before
    // ParamsInterceptor changes it.
    val client = OkHttpClient.Builder()
        .addInterceptor(AndroidLoggingInterceptor.create(isLogHead = true))
        .addInterceptor(ParamsInterceptor())
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()
    // Retrofit rejects a base URL that does not end in "/", throwing IllegalArgumentException.
    return Retrofit.Builder()
        .baseUrl(url)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
        .also {
            service = it
            serviceUrl = url
        }
}

// In its own file: `val apiService` (ApiService.kt) compiles to a JVM getApiService() as well.
fun getApiService(): ApiService = createApiService()
