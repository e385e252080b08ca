package com.tools.pay

import app.model.User
import app.response.ApiResponse2
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/** Resumes a pay-server login with its answer, or with null when the call or its body fails. */
internal class PayLoginCallback(
    private val continuation: CancellableContinuation<ApiResponse2<User?>?>
) : Callback {
    /**
     * The continuation may already be cancelled or resumed. Resuming it a second time throws.
     */
    override fun onFailure(call: Call, e: IOException) {
        if (continuation.isActive) continuation.resume(null)
    }

    override fun onResponse(call: Call, response: Response) {
        // A missing or empty body, or JSON that does not fit the type, gives null here instead of
        // an exception.
        val result = runCatching {
            val json = response.body?.string() ?: ""
            // The TypeToken keeps the generic type ApiResponse2<User?>, which a plain class
            // literal would lose.
            PayGsonProvider.gson().fromJson<ApiResponse2<User?>>(json, object : com.google.gson.reflect.TypeToken<ApiResponse2<User?>>() {}.type)
        }.getOrNull()
        // Checked again, since the caller may have cancelled while the body was read.
        if (continuation.isActive) continuation.resume(result)
    }
}
