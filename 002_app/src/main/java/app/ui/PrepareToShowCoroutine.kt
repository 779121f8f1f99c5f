/*
 * Starts the billboard fetch on the IO dispatcher when the widget has an updater, then registers a
 * message callback.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService

suspend fun prepareToShowCoroutine(widget: ECDuringLiveBroadcasterWidget) {
    Trace.beginSection("ECDuringLiveBroadcasterWidget@b309.prepareToShow\$4")
    widget.billboardUpdater?.let { updater ->
        val context = widget.getContext()
        val roomId = widget.getRoom()?.getIdStr() ?: "0"
        val currentKey = widget.currentKey()
        // The timestamp is captured on the calling side before the switch to IO.
        val t = System.currentTimeMillis()
        runWithContext(
            DispatcherHolder.IO,
            BillboardFetchCoroutine(updater, currentKey, t, roomId, context),
        )
    }
    // Registration happens even when no billboard updater exists.
    pluggableSpi(ILiveOuterService::class.java)?.messageRegistry()?.let { messageRegistry ->
        messageRegistry.register(82, ServiceCallback())
    }
    Trace.endSection()
}
