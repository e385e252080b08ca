// Stand-in for Huawei HMS Core (its task API), whose services can't be had here.
// HMS is never available on this machine, so every task the stand-ins hand out has already failed:
// failure listeners hear it at once, success listeners never do, and the caller's fallback runs.
package com.huawei.hmf.tasks

fun interface OnSuccessListener<TResult> {
    fun onSuccess(result: TResult)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}

class Task<TResult> internal constructor(val exception: Exception) {

    val isSuccessful: Boolean get() = false

    val result: TResult get() = throw IllegalStateException("The task failed", exception)

    fun addOnSuccessListener(listener: OnSuccessListener<TResult>): Task<TResult> = this

    fun addOnFailureListener(listener: OnFailureListener): Task<TResult> = also { listener.onFailure(exception) }
}

internal fun <TResult> hmsNotAvailable(service: String): Task<TResult> =
    Task(IllegalStateException("HMS Core () is not available here"))
