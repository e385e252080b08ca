package com.tools.pay.utils

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager

object AppUtils {
    /**
     * False when the package manager does not find the package.
     */
    fun isInstalled(context: Context, pkg: String): Boolean = try {
        context.packageManager.getPackageInfo(pkg, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

object NetUtils {
    /**
     * activeNetworkInfo is deprecated but still answers here. The result means a connected
     * network, not a reachable server.
     */
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
}
