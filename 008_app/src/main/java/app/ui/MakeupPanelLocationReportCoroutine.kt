package app.ui

import android.graphics.Rect

/**
 * Coroutine body of `MakeupPanelFragment.calculateAndSendLocation`: wraps [rects] in a
 * [LocationRequest2] tagged "Makeup" and sends it, if a sender is available.
 */
suspend fun MakeupPanelLocationReportCoroutine(rects: Map<Int, Rect>) {
    TraceLogger.beginSection("MakeupPanelFragment@e4b6.calculateAndSendLocation\$1\$1")
    val locationProvider = LocationProvider2.get()
    // Without a provider the rects are dropped; nothing is queued or retried.
    if (locationProvider != null) {
        val safeRect = LocationRequest2(rects, "Makeup")
        locationProvider.sendLocation(safeRect)
    }
    TraceLogger.endSection("MakeupPanelFragment@e4b6.calculateAndSendLocation\$1\$1")
}
