package app.pay

import com.tools.pay.PayOrderService
import com.tools.pay.PaySdk
import okhttp3.Interceptor
import okhttp3.Response

/** Signs each pay-server call with the device token and the app's package. */
class PayInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // header replaces any earlier token or pkg header instead of adding a second one.
        val request = chain.request().newBuilder()
            .header("token", PayOrderService.token)
            .header("pkg", PaySdk.context.packageName)
            .build()
        return chain.proceed(request)
    }
}
