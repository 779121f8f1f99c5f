/*
 * Caches whether the active network is connected; connected stays false until refresh is first
 * called.
 */
package app.ui

import android.net.ConnectivityManager

/** The device's connectivity, read again on each refresh. */
object ConnectivityHelper {
    @Volatile
    @JvmStatic
    var connected: Boolean = false
        private set

    @Suppress("DEPRECATION")
    @JvmStatic
    fun refresh() {
        val manager = AppContextHolder2.get().getSystemService(ConnectivityManager::class.java)
        // A missing manager or no active network counts as not connected.
        connected = manager?.activeNetworkInfo?.isConnected == true
    }
}
