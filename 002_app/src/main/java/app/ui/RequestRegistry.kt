/*
 * Keeps one shared list of event listeners and passes a string value to each of them. It also
 * checks a Uri in two ways: whether its host is one of eight container hosts, and whether it has
 * an "ec_ug_landing_uuid" query parameter.
 */
package app.ui

import android.net.Uri
import java.util.concurrent.CopyOnWriteArrayList

object RequestRegistry {
    @JvmField
    val listeners: CopyOnWriteArrayList<HybridEventListener> =
        CopyOnWriteArrayList<HybridEventListener>()

    @JvmStatic
    fun notifyListeners(value: String?) {
        // The copy-on-write list iterates over a snapshot, so a listener added or removed during a
        // notification is only seen on the next call.
        for (listener in listeners) {
            listener.onEvent(value)
        }
    }

    // Whether the uri's host opens a Lynx or web container, plain or as a popup.
    @JvmStatic
    fun isSupportedHost(uri: Uri): Boolean {
        val host: String? = uri.getHost()
        // The constant is compared first, so a null host returns false instead of throwing.
        return "lynxview" == host || "lynxview_popup" == host || "webview" == host || "webview_popup" == host || "webcast_lynxview" == host || "webcast_lynxview_popup" == host || "webcast_webview" == host || "webcast_webview_popup" == host
    }

    @JvmStatic
    fun hasLandingUuid(uri: Uri): Boolean {
        return StringUtil.isNotEmpty(UriUtil.getQueryParameter(uri, "ec_ug_landing_uuid"))
    }
}
