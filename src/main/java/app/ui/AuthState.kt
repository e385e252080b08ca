package app.ui

import android.app.Activity
import android.os.Bundle
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper

/** The one-key login page: its helper, which buttons show, and its agreement links. */
class AuthState(activity: Activity, helper: PhoneNumberAuthHelper) : LoginPageBase(activity, helper) {

    /**
     * name is passed under the "title" key; both keys must match what PhoneLoginWebClientActivity
     * reads.
     */
    fun openAgreement(url: String, name: String) {
        PhoneLoginWebClientActivity.start(activity, Bundle().apply {
            putString("url", url)
            putString("title", name)
        })
    }
}
