package auth

import com.tools.pay.PaySdk

/**
 * Which phone makers' own accounts the app can use for login and pay: Huawei (pay channel 5) when
 * the Huawei account app is on the device, Honor (channel 7) when the Honor account app is.
 */
object AuthChecker {

    fun isHuaweiAvailable(): Boolean = PaySdk.isAppInstalled(5)

    /** Huawei's one-key account login (channel 5). */
    fun shouldSpecialOneKeyAuth(): Boolean = isHuaweiAvailable()

    /** Honor's account login (channel 7). */
    fun shouldSpecialAuth(): Boolean = PaySdk.isAppInstalled(7)
}
