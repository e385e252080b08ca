/*
 * Returns a per-tick callback that formats the remaining count into the view, using the fragment's
 * retry text resource or a default format.
 */
package app.login

import androidx.appcompat.widget.AppCompatTextView
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag

internal fun CountdownTextUpdater(view: AppCompatTextView, frag: PlVerifyInputFrag): (Int) -> Unit = { i ->
    view.text = frag.getString(
        frag.retryTextResId ?: R.string.str_pl_count_time_reset,
        i.toString()
    )
}
