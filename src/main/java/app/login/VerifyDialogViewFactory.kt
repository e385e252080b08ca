/*
 * Returns a factory that inflates the verify-login dialog layout and binds its four required text
 * views, throwing with the name of the first one that is missing.
 */
package app.login

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import app.ui.DialogHost
import com.callaren.phonelogin.R

internal fun VerifyDialogViewFactory(owner: DialogHost): () -> DialogVerifyLoginBinding = {
    val view = owner.layoutInflater.inflate(R.layout.pl_dialog_verify_login_layout, null, false)
    // Id of the view being looked up, reported if it is missing
    var id = R.id.agree
    run {
        val agree = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run null
        // id must be updated before each lookup so that the error names the right view.
        id = R.id.cancel
        val cancel = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run null
        id = R.id.tvInfo
        val info = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run null
        id = R.id.tvTitle
        val title = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run null
        // Assumes the dialog layout root is a FrameLayout; any other root throws
        // ClassCastException.
        DialogVerifyLoginBinding(view as FrameLayout, agree, cancel, info, title)
    } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
