/*
 * Collects fps and dropped-frame callbacks. Once both kinds have been seen, it launches a report
 * in the given scope with the time elapsed since the configured start. Each callback stores its
 * data, sets its flag and calls reportIssue with its own issue type.
 */
package app.ui

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class FrameDropTracker(
    val config: FrameDropTrackerConfig,
    val scope: CoroutineScope
) : FpsListener, DropFrameListener {
    val eventService: EventTracker = AnalyticsParams.eventTracking()
    val isBackground: () -> Boolean = { AppLifecycle.isInBackground() }
    var frameDropped = false
    var dropFrameInfo: JSONObject? = null
    var fpsCallbackReceived = false
    var fps = -1.0

    // Reports only once both a dropped frame and an fps callback have arrived.
    fun reportIssue(issueType: String) {
        // The two flags are never cleared, so after both have arrived every later callback reports
        // again. Nothing is sent while the config is disabled or the app is in the background.
        if (!frameDropped || !fpsCallbackReceived || config.disabled || isBackground()) return
        val elapsed = SystemClock.uptimeMillis() - config.startTimeMillis
        scope.launch { FrameDropReport.send(this@FrameDropTracker, elapsed, issueType) }
    }

    override fun onFpsCallback(currentFps: Double) {
        fpsCallbackReceived = true
        fps = currentFps
        reportIssue("fps_call_back")
    }

    override fun onDropFrame(info: JSONObject) {
        frameDropped = true
        dropFrameInfo = info
        reportIssue("drop_frame")
    }
}
