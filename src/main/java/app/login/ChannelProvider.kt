/*
 * Reads the channel from PhoneLoginHelper.params on each call and returns it untyped.
 */
package app.login

import com.callaren.phonelogin.PhoneLoginHelper

internal object ChannelProvider : Function0<Any?> {
    override fun invoke(): Any? = PhoneLoginHelper.params.channel()
}
