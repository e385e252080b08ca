package app.login

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding

/**
 * Views of dialog_login_warn_layout, bound by LoginWarnDialogBinder.
 */
class LoginWarnBinding(
    private val rootView: FrameLayout,
    val confirmButton: AppCompatTextView,
    val cancelButton: AppCompatTextView,
    val dealText: AppCompatTextView
) : ViewBinding {
    /**
     * No view is looked up here, so the binder must pass in views it has already found.
     */
    override fun getRoot(): FrameLayout = rootView
}
