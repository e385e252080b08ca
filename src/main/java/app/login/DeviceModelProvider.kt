/*
 * Returns Build.MODEL, which is fixed for the running device.
 */
package app.login

import android.os.Build

internal object DeviceModelProvider : Function0<String> {
    override fun invoke(): String = Build.MODEL
}
