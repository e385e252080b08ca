package auth

import android.app.Dialog
import app.ui.AuthState
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper

/** The one-key login in progress: the carrier SDK's helper, its page state and token. */
object AuthHolder {
    var authHelper: PhoneNumberAuthHelper? = null
    var authState: AuthState? = null
    var loadingDialog: Dialog? = null
    var authPageShown = false
    var token: String? = null
}
