/*
 * Builds the view binding for the login warning dialog. It inflates the layout through the
 * dialog's own inflater with no parent, then looks up the agree, cancel and info text views. Any
 * lookup that finds nothing throws a NullPointerException carrying that id's resource name, so a
 * layout lacking one of the three fails when the binding is built.
 */
package app.login

import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings

import com.callaren.phonelogin.R

import app.ui.LoginWarnDialog

internal class LoginWarnDialogBinder(private val host: LoginWarnDialog) : Function0<LoginWarnBinding> {
    override fun invoke(): LoginWarnBinding {
        val root = host.getLayoutInflater().inflate(R.layout.dialog_login_warn_layout, null, false)
        val agree = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.agree) ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(R.id.agree)}")
        val cancel = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.cancel) ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(R.id.cancel)}")
        val info = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tvLoginDialogInfo) ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(R.id.tvLoginDialogInfo)}")
        // The root is cast to FrameLayout, so the layout's top element must be one. The views are
        // passed positionally as root, agree, cancel, info.
        return LoginWarnBinding(root as FrameLayout, agree, cancel, info)
    }
}
