/*
 * Returns a factory that inflates the login activity's layout without a parent and wraps it in a
 * binding whose first and last fields are the same ConstraintLayout root.
 */
package app.login

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.PlNoteLoginActivity

internal fun NoteLoginViewFactory(activity: PlNoteLoginActivity): () -> NoteLoginBinding = {
    val view = activity.layoutInflater.inflate(R.layout.activity_pl_note_code, null, false)
    val navHostId = R.id.pl_nav_host_fragment
    val navHost = ViewBindings.findChildViewById<FragmentContainerView>(view, navHostId)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(navHostId))
    val root = view as ConstraintLayout
    NoteLoginBinding(root, navHost, root)
}
