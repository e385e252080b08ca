package com.tools.pay

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

/** What the pay SDK keeps on the device: its token with the pay server and the last user. */
object PayCache {
    /**
     * Read on every access, so PaySdk.context must be set before the first use.
     */
    val prefs: SharedPreferences
        get() = PaySdk.context.getSharedPreferences("pay_sdk", Context.MODE_PRIVATE)

    /** Made once, on first use; the SDK's first calls run on several threads at once. */
    val token: String
        /**
         * The lock on PayCache makes a second caller wait and then read the stored token. apply
         * updates the in-memory preferences at once, so the token is never made twice.
         */
        @Synchronized get() = prefs.getString("token", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("token", it).apply() }

    /**
     * Setting null stores null, and the getter then returns null.
     */
    var userId: String?
        get() = prefs.getString("userId", null)
        set(value) = prefs.edit().putString("userId", value).apply()

    /**
     * False until a user answer from the pay server has set it.
     */
    var isLoggedIn: Boolean
        get() = prefs.getBoolean("isLoggedIn", false)
        set(value) = prefs.edit().putBoolean("isLoggedIn", value).apply()
}
