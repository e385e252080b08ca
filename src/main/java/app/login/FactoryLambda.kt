package app.login

import app.ui.LoginConstants

private object FactoryLambda : Function0<LoginConstants> {
    /**
     * Each call creates a new LoginConstants.
     */
    override fun invoke(): LoginConstants = LoginConstants()
}
