package com.tools.pay

import android.content.Context
import android.content.pm.PackageManager
import log.PayLog

/**
 * Push for the pay SDK (PayConfig.isPushEnabled): registers with Umeng under the keys that the
 * app's manifest gives (meta-data UMENG_APPKEY, UMENG_CHANNEL, UMENG_MESSAGE_SECRET).
 */
class PushManager private constructor() {
    /**
     * Set by init, even when push does not start.
     */
    var deviceInfo: DeviceInfo? = null
        private set

    /**
     * deviceInfo and token only go into the log. Registration uses the manifest keys.
     */
    fun init(context: Context, deviceInfo: DeviceInfo, token: String) {
        this.deviceInfo = deviceInfo
        // metaData is null when the app declares no meta-data at all. That case takes the no-key
        // path below.
        val meta = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        val appKey = meta?.getString("UMENG_APPKEY")
        // Without an app key, push stays off and nothing else is read.
        if (appKey.isNullOrEmpty()) {
            PayLog.log("push not started: no UMENG_APPKEY")
            return
        }
        PayLog.log("push start for ${deviceInfo.deviceId} token=$token")
        // A missing channel or secret is passed as an empty string.
        PayPushInit.start(context, appKey, meta.getString("UMENG_CHANNEL") ?: "", meta.getString("UMENG_MESSAGE_SECRET") ?: "")
    }

    companion object {
        /**
         * The one instance is created along with the class.
         */
        private val instance = PushManager()

        fun instance() = instance
    }
}
