/*
 * Creates a new WebView on every call, using the activity as its context.
 */
package app.login

import android.webkit.WebView

import com.callaren.phonelogin.web.PhoneLoginWebClientActivity

internal class WebViewFactory(private val activity: PhoneLoginWebClientActivity) : Function0<WebView> {
    override fun invoke(): WebView = WebView(activity)
}
