/*
 * Reads the "url" string extra from the activity's current intent on each call, giving null when
 * it is absent.
 */
package app.login

import com.callaren.phonelogin.web.PhoneLoginWebClientActivity

internal class ActivityUrlProvider(private val activity: PhoneLoginWebClientActivity) : Function0<String?> {
    override fun invoke(): String? = activity.intent.getStringExtra("url")
}
