/*
 * Returns the countdown-end action that re-enables the view and shows the fragment's end text, or
 * a default string when none is set.
 */
package app.login

import androidx.appcompat.widget.AppCompatTextView
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag

internal fun ResendEnableAction(view: AppCompatTextView, frag: PlVerifyInputFrag): () -> Unit = {
    view.isEnabled = true
    view.text = frag.getString(frag.retryEndTextResId ?: R.string.str_pl_et_phone_code_text)
}
