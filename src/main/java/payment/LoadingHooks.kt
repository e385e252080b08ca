package payment

import android.app.Activity

/** Shows and hides the app's own loading view in place of the pay SDK's loading dialog. */
class LoadingHooks(
    private val show: ((Activity) -> Unit)?,
    private val dismiss: ((Activity) -> Unit)?,
) {
    fun showHook() = show

    fun dismissHook() = dismiss
}
