/*
 * Logs in with a third-party code: posts a form to the login URL, suspends until the OkHttp
 * callback resumes, then on success fetches user info, otherwise reports a mapped failure to the
 * listener.
 */
package com.tools.pay

import android.net.Uri
import app.model.User
import listener.LoginListener
import app.pay.PayFormBuilder
import app.response.ApiResponse2
import com.tools.pay.net.Request
import kotlinx.coroutines.suspendCancellableCoroutine

internal object PayAuth {
    suspend fun login(type: Int, code: String, body: Map<String, Any>?, listener: LoginListener?) {
        val request = Request
        // Encoded so reserved characters cannot break the query string.
        val encoded = Uri.encode(code)
        val finalBody = body ?: mapOf()
        val url = "${request.baseUrl}/api/v1/user/login?type=$type&thirdPlatformCode=$encoded"
        // Suspends until PayLoginCallback resumes; the result may be null.
        val r: ApiResponse2<User?>? = suspendCancellableCoroutine { continuation ->
            val req = okhttp3.Request.Builder()
                .url(url)
                .post(PayFormBuilder.formBody(finalBody))
                .build()
            request.client().newCall(req).enqueue(PayLoginCallback(continuation))
        }
        val message = r?.message
        if (r != null && message != null && message.isSuccess) {
            val user = PayOrderService.fetchUserInfo()
            listener?.onSuccess(user)
        } else {
            // Under code 300, two messageInfo values get their own text; all other cases use the
            // generic failure message.
            val msg = if (r != null && r.message?.code == 300) {
                when (r.message?.messageInfo) {
                    "H3016" -> PaySdk.context.getString(R.string.pay_sdk_login_conflict)
                    "H3017" -> PaySdk.context.getString(R.string.pay_sdk_login_both_vip)
                    else -> PaySdk.context.getString(R.string.pay_sdk_login_fail)
                }
            } else {
                PaySdk.context.getString(R.string.pay_sdk_login_fail)
            }
            // A null response reports -1 and empty info.
            listener?.onFailure(r?.message?.code ?: -1, r?.message?.messageInfo ?: "", msg)
        }
    }
}
