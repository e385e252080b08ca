/*
 * Adds a fixed set of device, app, locale, network and session headers to each request that passes
 * through this interceptor, then hands the rebuilt request on down the chain.
 */
package app.ui

import android.annotation.SuppressLint
import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 请求头拦截器
 */
@SuppressLint("HardwareIds")
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val builder = request.newBuilder()

        // The timestamp is read once and used both as the ts header and at the end of the string
        // given to signToken, so the two values match.
        val timeMillis = System.currentTimeMillis().toString()
        val headers = mutableMapOf<String, String?>(
            "w" to screenWidth.toString(),
            "h" to screenHeight.toString(),
            "model" to model,
            "vendor" to vendor,
            "sdk" to sdk,
            "dpi" to dpi,
            "pkg" to packageName,
            "v" to versionCode.toString(),
            "vn" to versionName,
            "vs" to versionSuffix,
            "lc" to localeCode,
            "tk" to token,
            "lang" to language(),
            "os" to osName,
            "op" to carrier,
            "locale" to locale(),
            "ntt" to NetworkMonitor.instance.getNetworkType(),
            "ts" to timeMillis,
            "vc" to signToken(token + packageName + language() + timeMillis),
            "telecom" to carrier,
            "adid" to UdidManager.getUdid(""),
            "brand" to Build.BRAND,
            "imei" to imei,
            "imeimd5" to imeimd5,
            "ch" to channel
        )

        // addHeader appends rather than replaces, so a same-named header already on the request is
        // kept alongside the new one.
        headers.forEach { (key, value) ->
            if (value == null || builder.addHeader(key, value) == null) {
                // A null value is sent as an empty header, so the key is still present.
                builder.addHeader(key, "")
            }
        }
        request = builder.build()
        return chain.proceed(request)
    }
}
