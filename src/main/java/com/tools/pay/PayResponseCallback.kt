/*
 * OkHttp callback that resumes a coroutine with a PkgConfig parsed from the response, or with null
 * on any network, HTTP, read or parse failure.
 */
package com.tools.pay

import app.model.PkgConfig
import app.response.ApiResponse2
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class PayResponseCallback(private val continuation: CancellableContinuation<PkgConfig?>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        // Resumes only while active, so a cancelled coroutine is left alone.
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val json = try {
            // A non-2xx status or missing body yields an empty string, which skips parsing and
            // resumes with null.
            if (response.isSuccessful) response.body?.string() ?: "" else ""
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
        var result: PkgConfig? = null
        if (json.isNotEmpty()) {
            try {
                val gson = PayGsonProvider.gson()
                // PayResponseToken supplies the generic type Gson needs to fill ApiResponse2's
                // result.
                val type = PayResponseToken().type
                val payload = gson.fromJson<ApiResponse2<PkgConfig>>(json, type)
                // Only accept a payload whose result really is a PkgConfig
                val data: Any? = payload?.result
                if (data is PkgConfig) {
                    result = data
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }
}
