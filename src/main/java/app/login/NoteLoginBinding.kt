package app.login

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding

/**
 * Views of activity_pl_note_code, bound by NoteLoginViewFactory; the root is also the background.
 */
class NoteLoginBinding(
    private val rootView: ConstraintLayout,
    val sheet: FragmentContainerView,
    val background: ConstraintLayout
) : ViewBinding {
    /**
     * Views arrive ready; this class does no lookup and raises no missing-view error.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
