package app.login

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.callaren.phonelogin.widget.PlHideBordView

/**
 * Views of pl_frag_input_verify_layout, bound by PlVerifyInputFrag; the root is the
 * PlHideBordView itself. Its next button, for PhoneTextWatcher, is btnGetSubmit.
 */
class VerifyInputBinding(
    private val root: PlHideBordView,
    val btnGetSubmit: AppCompatTextView,
    val etInputVerify: AppCompatEditText,
    val ivClose: AppCompatImageView,
    val llInputArea: LinearLayout,
    val llVerifyParent: LinearLayout,
    val hideBordView: PlHideBordView,
    val tvPhoneInfo: AppCompatTextView,
    val tvResetGetVerify: AppCompatTextView,
    val tvTitle: AppCompatTextView
) : PhoneInputPage(btnGetSubmit), ViewBinding {
    /**
     * Views arrive already found, and nothing is checked here. btnGetSubmit doubles as
     * PhoneInputPage's nextButton.
     */
    override fun getRoot(): PlHideBordView = root
}
