/*
 * Hosts a hybrid kit view loaded from a schema, and listens for the multi_guest_close_native_panel
 * event while attached. Detaching unregisters the listener, releases the kit view and drops both
 * callbacks.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.bytedance.android.live.browser.IHybridContainerService

class MultiGuestBannerLynxView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    var lynxView: KitHost? = null
    var loaded = false
    val closeReceiver = PanelCloseHandler(this)

    var onCloseNativePanel: ((panelType: String, requestTag: String) -> Unit)? = null

    var onLoadFailed: (() -> Unit)? = null

    fun loadSchema(schema: String) {
        // A blank schema is ignored without setting loaded. Once loaded is true it stays true, so
        // each instance loads at most one schema.
        if (schema.isBlank() || loaded) return
        loaded = true
        // The last argument is the failure callback; it calls onLoadFailed as that field stands at
        // the time of failure.
        val liveKitView = ServiceLocator.get(IHybridContainerService::class.java).createKitView(
            context,
            schema,
            null,
            true,
            { onLoadFailed?.invoke() }
        )
        lynxView = liveKitView
        // -1 is MATCH_PARENT in both directions, so the kit view fills this layout.
        addView(liveKitView, FrameLayout.LayoutParams(-1, -1))
        EventDispatcher.register("multi_guest_close_native_panel", closeReceiver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogReporter.report("MultiGuestBannerLynxView", "lynx_banner_destroy")
        EventDispatcher.unregister("multi_guest_close_native_panel", closeReceiver)
        val liveKitView = lynxView
        if (liveKitView != null) {
            liveKitView.release(true)
        }
        lynxView = null
        onCloseNativePanel = null
        onLoadFailed = null
    }
}
