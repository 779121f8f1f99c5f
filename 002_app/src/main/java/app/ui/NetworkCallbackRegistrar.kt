/*
 * Registers one network callback for internet access over Wi-Fi, cellular or Ethernet. Later
 * register calls only swap the stored callback, cancel clears it, and the adapter receives the
 * system events.
 */
package app.ui

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest

class NetworkCallbackRegistrar(
    private val connectivityManager: ConnectivityManager?,
) : Cancellable {
    @Volatile
    private var registered = false

    @Volatile
    var callback: (() -> Unit)? = null
    private val adapter = NetworkCallbackAdapter(this)

    override fun cancel() {
        this.callback = null
    }

    override fun register(specificCallback: () -> Unit) {
        this.callback = specificCallback
        // registered is set even if registration threw, so it is not retried; with a null manager
        // it stays false.
        if (this.registered) return
        connectivityManager?.let {
            val request = NetworkRequest.Builder().apply {
                addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            }.build()
            runCatching{
              connectivityManager.registerNetworkCallback(request,adapter)
            }
            this.registered = true
        }
    }
}
