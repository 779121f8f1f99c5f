/*
 * Builds a fresh NetworkChangeReceiver each time it is invoked.
 */
package common

import app.ui.NetworkChangeReceiver

class ConnectivityReceiverInitializer : () -> NetworkChangeReceiver {
    override fun invoke() = NetworkChangeReceiver()
}
