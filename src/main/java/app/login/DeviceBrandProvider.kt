/*
 * Returns Build.BRAND, which is fixed for the running device.
 */
package app.login

import android.os.Build

internal object DeviceBrandProvider : Function0<String> {
    override fun invoke(): String = Build.BRAND
}
