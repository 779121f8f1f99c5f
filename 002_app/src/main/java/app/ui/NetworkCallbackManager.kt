/*
 * Owns the currently registered network callback and the ConnectivityManager used to unregister
 * it, and posts work through a main-looper handler. connectivityMode from FeatureFlags52 picks how
 * the manager is obtained: a negative value uses a lazy lookup, any other value a cached ViewUtils
 * lookup. unregisterCallback clears callback before unregistering, so a repeated call does
 * nothing.
 */
package app.ui

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler

class NetworkCallbackManager {
    private var _connectivityManager: ConnectivityManager? = null
    var callback: NetworkCallbackImpl? = null
    private val connectivityMode = FeatureFlags52.value
    val handler = BPEAHandler(Looper.getMainLooper())
    /**
     * Built only when connectivityMode is negative; a lookup failure or a wrong type gives null.
     */
    private val _lazy: Lazy<ConnectivityManager?>? = if (connectivityMode < 0) lazy {
        runCatching {
            AppContextHolder8.getApplication().getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as? ConnectivityManager
        }.getOrNull()
    } else {
        null
    }

    fun getConnectivityManager(): ConnectivityManager? {
        return if (connectivityMode < 0) {
            _lazy?.value
        } else {
            if (_connectivityManager == null) {
                _connectivityManager = ViewUtils.getSystemService(
                    AppContextHolder8.getApplication().applicationContext,
                    Context.CONNECTIVITY_SERVICE
                ) as? ConnectivityManager
            }
            _connectivityManager
        }
    }

    fun unregisterCallback() {
        // Errors from unregisterNetworkCallback, such as an unknown callback, are logged rather
        // than thrown.
        val finalCallback = this.callback ?: return
        this.callback = null
        runCatching {
            val manager = getConnectivityManager() ?: return@runCatching
            manager.unregisterNetworkCallback(finalCallback)
        }.onFailure {
            Logger32.log()
        }
    }

    companion object {
        fun isFeatureEnabled(): Boolean {
            // Returns false if FeatureFlags10 or the context lookup throws.
            val enabled = runCatching {
                AppContextHolder8.getApplication().applicationContext
                try {
                    FeatureFlags10.isEnabled()
                } catch (e: Exception) {
                    false
                }
            }.getOrDefault(false)
            Logger32.log()
            return enabled
        }
    }
}
