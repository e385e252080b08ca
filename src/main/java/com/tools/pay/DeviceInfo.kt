package com.tools.pay

import android.content.Context
import android.os.Build
import android.provider.Settings

/** The device as the push registration names it. */
class DeviceInfo(val deviceId: String, val brand: String, val model: String) {
    companion object {
        /**
         * ANDROID_ID and the build fields can be null; each becomes an empty string so the
         * registration never gets a null field.
         */
        fun get(context: Context) = DeviceInfo(
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "",
            Build.BRAND ?: "",
            Build.MODEL ?: "",
        )
    }
}
