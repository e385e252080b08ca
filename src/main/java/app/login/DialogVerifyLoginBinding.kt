package app.login

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding

/**
 * Views of pl_dialog_verify_login_layout, bound by VerifyDialogViewFactory.
 */
class DialogVerifyLoginBinding(
    private val rootView: FrameLayout,
    val agree: AppCompatTextView,
    val cancel: AppCompatTextView,
    val tvInfo: AppCompatTextView,
    val tvTitle: AppCompatTextView
) : ViewBinding {
    /**
     * The FrameLayout root is what DialogHost passes to setContentView.
     */
    override fun getRoot(): FrameLayout = rootView
}
