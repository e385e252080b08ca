/*
 * Supplies the device params from the service locator when invoked.
 */
package app.login

import app.ui.ServiceLocator

private object ConfigLambda : Function0<Any?> {
    override fun invoke(): Any? = ServiceLocator.deviceParams()
}
