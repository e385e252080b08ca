package com.tools.pay

import com.google.gson.Gson

/**
 * One Gson serves every request and callback of the pay SDK. Gson may be shared across threads.
 */
object PayGsonProvider {
    private val gson = Gson()

    fun gson(): Gson = gson
}
