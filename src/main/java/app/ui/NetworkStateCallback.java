package app.ui;

import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Keeps NetworkMonitor.connected up to date; registers itself for the default network.
 */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkMonitor monitor;

    public NetworkStateCallback(NetworkMonitor monitor) {
        this.monitor = monitor;
        if (monitor.connectivityManager != null) {
            monitor.connectivityManager.registerDefaultNetworkCallback(this);
        }
    }

    @Override
    public void onAvailable(Network network) {
        monitor.connected = true;
    }

    @Override
    public void onLost(Network network) {
        monitor.connected = false;
    }
}
