/*
 * Suspends for delayMillis and then passes the refresh message and forceRefresh flag to the
 * controller's refreshItems. The refresh always comes after the delay, and both happen inside one
 * trace section.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.livesdk.model.message.ext.ECShortItemRefreshMessage

class RefreshShortTouchItemsContinuation(
    val delayMillis: Long,
    val controller: ShortTouchController,
    val message: ECShortItemRefreshMessage,
    val forceRefresh: Boolean
) {
    suspend fun perform() {
        TraceLogger.begin("ShortTouchController@79c8.refreshShortTouchItems$1$1")
        SystemClock.elapsedRealtime()
        Delays.suspendFor(delayMillis)
        controller.refreshItems(message, forceRefresh)
        TraceLogger.end("ShortTouchController@79c8.refreshShortTouchItems$1$1")
    }
}
