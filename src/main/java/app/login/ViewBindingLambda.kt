/*
 * Inflates the web-client activity's view binding from that activity's layout inflater, creating a
 * new binding on each call.
 */
package app.login

import com.callaren.phonelogin.web.PhoneLoginWebClientActivity

class ViewBindingLambda(private val activity: PhoneLoginWebClientActivity) : Function0<PhoneLoginWebClientBinding> {
    override fun invoke(): PhoneLoginWebClientBinding {
        return PhoneLoginWebClientBinding.inflate(activity.layoutInflater)
    }
}
