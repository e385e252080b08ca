/*
 * Returns a start action that disables the view and shows the fragment's full retry time in the
 * retry text, or in a default format.
 */
package app.login

import androidx.appcompat.widget.AppCompatTextView
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import kotlinx.coroutines.CoroutineScope

internal fun CountdownTickAction(view: AppCompatTextView, frag: PlVerifyInputFrag): (CoroutineScope) -> Unit = {
    view.isEnabled = false
    view.text = frag.getString(
        frag.retryTextResId ?: R.string.str_pl_count_time_reset,
        frag.retryTime.toString()
    )
}
