/*
 * One-shot network callback: when a network becomes available, it posts to the owner's handler.
 * Only if it is still the owner's current callback does it unregister itself and run callback.
 */
package app.ui

import android.net.ConnectivityManager
import android.net.Network

class NetworkCallbackImpl(
    private val owner: NetworkCallbackManager,
    private val callback: () -> Unit
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        ViewUtils.post(owner.handler) {
            if (owner.callback === this@NetworkCallbackImpl) {
                owner.unregisterCallback()
                callback()
            }
        }
    }
}
