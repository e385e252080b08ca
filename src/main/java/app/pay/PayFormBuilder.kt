package app.pay

import okhttp3.FormBody
import okhttp3.RequestBody

object PayFormBuilder {
    /**
     * Each value is sent through toString, so 12 goes out as "12" and true as "true".
     */
    fun formBody(params: Map<String, Any>): RequestBody =
        FormBody.Builder().apply { params.forEach { (k, v) -> add(k, v.toString()) } }.build()
}
