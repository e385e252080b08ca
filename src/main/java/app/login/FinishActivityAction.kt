/*
 * Closes the login activity, then sets both transition animations to zero so it leaves without an
 * exit animation. The override is placed right after finish so it applies to that finish.
 */
package app.login

import com.callaren.phonelogin.page.PlNoteLoginActivity

internal class FinishActivityAction(private val activity: PlNoteLoginActivity) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
        activity.overridePendingTransition(0, 0)
    }
}
