/*
 * Returns a signature over the lazily computed device payload on each call.
 */
package app.login

import app.ui.DeviceParams
import app.ui.SignUtils

object TokenLambda : Function0<String> {
    override fun invoke(): String {
        return SignUtils.sign(DeviceParams.lazyPayload.value)
    }
}
