/*
 * Returns the device id held by DeviceIdCache each time it is invoked.
 */
package app.login

import app.ui.DeviceIdCache

object AccountInfoLambda : Function0<String> {
    override fun invoke(): String {
        return DeviceIdCache.get()
    }
}
