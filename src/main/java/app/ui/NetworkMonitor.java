/*
 * Tracks whether the device has an internet-capable active network. It is created once through a
 * synchronized lazy initializer and uses the application context held in PhoneLoginHelper. The
 * constructor records the connection state and then creates a NetworkStateCallback for this
 * monitor.
 */
package app.ui;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.core.content.ContextCompat;

import com.callaren.phonelogin.PhoneLoginHelper;

import app.login.NetworkMonitorInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class NetworkMonitor {
    public static final Lazy<NetworkMonitor> lazyMonitor = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, NetworkMonitorInitializer.INSTANCE);

    public final ConnectivityManager connectivityManager;

    public boolean connected;

    public NetworkMonitor() {
        ConnectivityManager manager = ContextCompat.getSystemService(
                PhoneLoginHelper.application, ConnectivityManager.class);
        connectivityManager = manager;
        // The current state is queried once at construction, and isConnected returns this stored
        // flag.
        connected = queryConnected();

        new NetworkStateCallback(this);
    }

    /**
     * Returns true only when the connectivity manager exists and the active network's capabilities
     * include internet. Otherwise it returns false.
     */
    public final boolean queryConnected() {
        if (connectivityManager != null) {
            Network net = connectivityManager.getActiveNetwork();
            NetworkCapabilities caps = connectivityManager.getNetworkCapabilities(net);
            if (caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return true;
            }
        }

        return false;
    }

    public final boolean isConnected() {
        return connected;
    }
}
