/*
 * Creates a new NetworkMonitor on every invocation of this function object.
 */
package app.login

import app.ui.NetworkMonitor

object NetworkMonitorInitializer : Function0<NetworkMonitor> {
    override fun invoke(): NetworkMonitor = NetworkMonitor()
}
