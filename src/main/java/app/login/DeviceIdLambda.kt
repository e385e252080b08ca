/*
 * Supplies the service locator's device id, converted to a string.
 */
package app.login

import app.ui.ServiceLocator

private object DeviceIdLambda : Function0<String> {
    override fun invoke(): String = ServiceLocator.deviceId().toString()
}
