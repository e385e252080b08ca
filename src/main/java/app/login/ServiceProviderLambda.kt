/*
 * Exposes ServiceLocator.provide as a plain lambda returning an untyped value.
 */
package app.login

import app.ui.ServiceLocator

internal fun ServiceProviderLambda(): () -> Any? = ServiceLocator::provide
