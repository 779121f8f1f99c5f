/*
 * Keeps a web view's script-bridge objects, holding the WebView only through a weak reference. It
 * tears the bridge down on release and registers named methods. cache builds a JsCache on first
 * access, kept in a field or a lazy delegate depending on initMode. registerMethod stores a method
 * in the registry's tables when a registry is set; otherwise it puts the method straight into the
 * bridge.
 */
package app.ui

import android.text.TextUtils
import android.webkit.WebView
import com.bytedance.ies.web.jsbridge.IESJsBridge
import com.google.gson.Gson
import java.lang.ref.WeakReference

class WebJsBridgeManager(val webViewRef: WeakReference<WebView>) {

    var cachedJsCache: JsCache? = null

    var gson: Gson? = null

    var jsModel: JsModelHolder? = null

    var jsBridge: IESJsBridge? = null

    var jsRegistry: JsRegistryHolder? = null

    var bridgeModule: JsBridgeModule? = null

    var isRegistered = false

    var config: ConfigHolder? = null

    // Below zero the cache is resolved through a lazy delegate instead of the cached field.
    val initMode = FeatureFlags52.initMode

    var enabled = true

    val gsonLazy: Lazy<Gson>? = if (initMode < 0) lazy { Gson() } else null

    val cacheLazy: Lazy<JsCache>? = if (initMode < 0) lazy { JsCache() } else null

    val cache: JsCache
        get() {
            if (initMode < 0) {
                return cacheLazy!!.value
            }
            var value = cachedJsCache
            if (value == null) {
                value = JsCache()
                cachedJsCache = value
            }
            return value
        }

    fun release() {
        val bridge = jsBridge
        if (bridge != null) {
            // The object in LIZ is cleaned before the field is cleared.
            val view = bridge.LIZ
            if (view != null) {
                Cleaner.clean(view)
            }
            bridge.LIZ = null
            val handler = bridge.LJII
            if (handler != null) {
                // Passing null removes every pending callback and message on the handler.
                handler.removeCallbacksAndMessages(null)
            }
            bridge.LIZLLL = null
        }
        val module = bridgeModule
        // The released flag makes a second release skip destroying the host and notifying
        // listeners.
        if (module != null && !module.released) {
            module.host.destroy()
            module.released = true
            for (listener in module.listeners) {
                // Null entries in the listener list are skipped.
                listener?.onRelease()
            }
        }
    }

    fun registerMethod(name: String, method: BridgeMethod?) {
        val registry = jsRegistry
        if (registry != null) {
            val handler = registry.fallbackHandler
            if (handler != null) {
                val bridge = registry.bridge
                // In the registry path, the bridge maps the name to the fallback handler, not to
                // the method. The empty-name check guards only this put.
                if (!TextUtils.isEmpty(name)) {
                    bridge.LIZLLL.put(
                            name,
                            handler
                    )
                }
            }
            // The tables below get the entry whatever the name is, and the method is wrapped even
            // when it is null.
            val rawMethod = RawMethod(method)
            val methodTable = registry.host.methodTable
            rawMethod.name = name
            methodTable.methods.put(name, rawMethod)
            registry.rawMethods.put(
                    name,
                    rawMethod
            )
        } else {
            val bridge = jsBridge
            // Without a registry, an empty name or a null method registers nothing.
            if (bridge != null && !TextUtils.isEmpty(name) && method != null) {
                bridge.LIZLLL.put(
                        name,
                        method
                )
            }
        }
    }
}
