package permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runtime permissions: checks, and requests through the activity's result registry, e.g.
 * `PermissionHelper.with(activity).permission(p).build().request(callback)`.
 */
class PermissionHelper private constructor(private val activity: Activity) {

    private val permissions = mutableListOf<String>()

    fun permission(vararg names: String): PermissionHelper = apply { permissions.addAll(names) }

    fun build(): PermissionHelper = this

    fun request(callback: PermissionCallback) {
        val missing = permissions.filterNot { isGranted(activity, it) }
        if (missing.isEmpty()) {
            callback.onGranted(permissions.toMutableList(), true)
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = (activity as ComponentActivity).activityResultRegistry.register(
            "permission#${requests.incrementAndGet()}", ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            val granted = permissions.filter { result[it] ?: isGranted(activity, it) }.toMutableList()
            val denied = permissions.filterNot { it in granted }.toMutableList()
            if (granted.isNotEmpty()) callback.onGranted(granted, denied.isEmpty())
            if (denied.isNotEmpty()) {
                callback.onDenied(denied, denied.none { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })
            }
        }
        launcher.launch(missing.toTypedArray())
    }

    /** The request in the `request().onResult { permissions, allGranted -> }` form. */
    fun request(): Result = Result(this)

    class Result(private val helper: PermissionHelper) {
        fun onResult(block: (MutableList<String>, Boolean) -> Unit) {
            helper.request(object : PermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) block(permissions, true)
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    block(permissions, false)
                }
            })
        }
    }

    companion object {
        private val requests = AtomicInteger()

        fun with(activity: Activity): PermissionHelper = PermissionHelper(activity)

        /** Drawing over other apps is a setting, not a runtime permission. */
        fun isGranted(context: Context, permission: String): Boolean =
            if (permission == android.Manifest.permission.SYSTEM_ALERT_WINDOW) Settings.canDrawOverlays(context)
            else ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        fun hasPermission(context: Context, permission: String): Boolean = isGranted(context, permission)

        /** The app's page in the system settings, where the user can grant what was refused. */
        fun openSettings(activity: Activity) {
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${activity.packageName}"))
            )
        }

        fun goToSettings(activity: Activity, permissions: List<String>) {
            openSettings(activity)
        }
    }
}
