package com.pridador.smartkeyboard.net

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

/**
 * Adds the parameters that every call to the backend carries, as headers: platform, system
 * version and the user's language (the server answers lists such as scenes in it).
 */
class ParamsInterceptor : Interceptor {
    /**
     * All three headers are set on every request, so the server also sees the device language on
     * the Ask AI stream.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("os", "android")
                .header("os_version", Build.VERSION.RELEASE ?: "")
                .header("lang", Locale.getDefault().toLanguageTag())
                .build()
        )
}
