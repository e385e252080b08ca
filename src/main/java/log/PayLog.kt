package log

import android.util.Log

/** The pay SDK's log, written only while enabled (PaySdk.init sets it from PayConfig.isDebug). */
object PayLog {
    @JvmField
    var enabled = false

    fun log(msg: String) {
        if (enabled) {
            Log.d("PaySdk", msg)
        }
    }
}
