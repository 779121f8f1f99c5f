/*
 * Abstract contract for a presenter tied to the PresenterHost given at construction. Subclasses
 * supply lifecycle callbacks, listener setters, data requests, option and parameter updates, and
 * event handling.
 */
package app.ui

import X._01jG
import android.content.Context
import org.json.JSONObject

abstract class PresenterBase(
    @JvmField val host: PresenterHost
) {
    abstract fun onStart()
    abstract fun onStop()
    abstract fun onResume()
    abstract fun onDetach()

    abstract fun getTag(): String
    abstract fun getReporter(): Reporter2

    abstract fun setItemListener(listener: ItemListener7)
    abstract fun setClickListener(listener: ClickListener7)
    abstract fun setSwipeHandler(handler: SwipeHandler)
    abstract fun setEventListener(listener: EventListener8)
    abstract fun setViewListener(listener: ViewListener2)

    /**
     * Returns a nullable result built from the request, the groupId flag and optional params.
     * requestData instead reports through its ErrorCallback7.
     */
    abstract fun getData(
        requestInfo: TrackInfo1,
        groupId: Boolean,
        params: _01jG<String, Any>?
    ): TrackInfo0?

    abstract fun requestData(
        requestInfo: TrackInfo1,
        trackContext: TrackContext,
        callback: ErrorCallback7
    )

    abstract fun handleAction(data: TrackInfo1)

    abstract fun onSelect(id: String)
    /**
     * onName is the only member with a body, an empty default, so subclasses may leave it out.
     */
    open fun onName(name: String) {}

    abstract fun applyOptions(
        requestInfo: TrackInfo1,
        options: RequestOptions2
    )

    abstract fun onParamsChanged(params: Map<String, Any>)

    abstract fun bindCallback(
        requestInfo: TrackInfo1,
        callback: PhotoCallback1
    )

    abstract fun runAction(action: () -> Unit)

    abstract fun onPairEvent(event: String, data: String)
    abstract fun onJsonEvent(event: String, data: JSONObject)

    abstract fun onRelease()
    abstract fun openUrl(context: Context, url: String)
}
