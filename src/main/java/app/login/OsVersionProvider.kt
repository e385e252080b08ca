/*
 * Returns Build.VERSION.RELEASE, the OS version string of the running device.
 */
package app.login

import android.os.Build

internal object OsVersionProvider : Function0<String> {
    override fun invoke(): String = Build.VERSION.RELEASE
}
