package ui

import android.view.View
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag

/** Opens the user agreement from the phone page's agreement text. */
class ProtocolLinkSpan(color: Int, private val frag: PlPhoneInputFrag, private val text: String, private val url: String?) :
    ColorClickableSpan(color) {
    override fun onClick(widget: View) {
        try {
            frag.clickProtocol(text, url)
        } catch (e: Exception) {}
    }
}
