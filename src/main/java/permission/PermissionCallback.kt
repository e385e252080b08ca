package permission

/** The answer to a runtime permission request. */
interface PermissionCallback {
    /** Some or all were granted; [allGranted] when none was refused. */
    fun onGranted(permissions: MutableList<String>, allGranted: Boolean)

    /** Some were refused; [doNotAskAgain] when the system will not ask the user again. */
    fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {}
}
