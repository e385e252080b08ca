/*
 * Creates a new LoginConstants on every invocation of this function object.
 */
package app.login

import app.ui.LoginConstants

object LoginConstantsInitializer : Function0<LoginConstants> {
    override fun invoke(): LoginConstants = LoginConstants()
}
