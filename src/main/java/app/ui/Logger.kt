package app.ui

import android.util.Log
import com.callaren.phonelogin.PhoneLoginHelper

/**
 * The phone-login module's log; quiet unless PhoneLoginHelper was started with log printing.
 */
object Logger {
    private const val TAG = "PhoneLoginHelper"

    @JvmField
    val lazyInstance: Lazy<Logger> = lazy { this }

    @JvmField
    val LINE_SEPARATOR: String = System.getProperty("line.separator") ?: "\n"

    val isDebug: Boolean get() = PhoneLoginHelper.isLogPrint()

    @JvmStatic
    fun log(msg: String) = d(TAG, msg)

    @JvmStatic
    fun log(tag: String, msg: String) = d(tag, msg)

    @JvmStatic
    fun d(tag: String, msg: String) {
        if (isDebug) Log.d(tag, msg)
    }

    @JvmStatic
    fun debug(tag: String, msg: String) = d(tag, msg)

    @JvmStatic
    fun i(tag: String, msg: String) {
        if (isDebug) Log.i(tag, msg)
    }

    @JvmStatic
    fun info(msg: String) = i(TAG, msg)

    @JvmStatic
    fun info(tag: String, msg: String) = i(tag, msg)

    @JvmStatic
    fun error(tag: String, msg: String) {
        if (isDebug) Log.e(tag, msg)
    }
}
