/*
 * Context extensions that show toasts from a string resource, a plain string, or a Throwable,
 * using its full stack trace when it has no localized message.
 */
package com.pridador.smartkeyboard.ui.utils

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import com.pridador.smartkeyboard.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun Context.toastResource(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, resId, duration).show()
}

fun Context.toast(string: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, string, duration).show()
}

fun Context.toastError(t: Throwable, duration: Int = Toast.LENGTH_SHORT) = toast(t.run {
    localizedMessage ?: stackTraceToString()
}, duration)

/**
 * Shows "done" on success or the error on failure, on the main thread, and returns the same
 * Result.
 */
suspend fun <T> Context.toast(result: Result<T>, duration: Int) = withContext(Dispatchers.Main) {
    result.also {
        if (result.isSuccess) toastResource(R.string.done, duration = duration)
        result.exceptionOrNull()?.also { toastError(it, duration) }
    }
}
