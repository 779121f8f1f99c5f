/*
 * Suspends for delayMillis and then calls ShortTouchController.showPrepared for the given
 * controller, all inside one trace section.
 */
package app.ui

import android.os.SystemClock

class PrepareToShowContinuation(
    val delayMillis: Long,
    val controller: ShortTouchController
) {
    suspend fun perform() {
        TraceLogger.begin("ShortTouchController@79c8.prepareToShow$1$1")
        SystemClock.elapsedRealtime()
        Delays.suspendFor(delayMillis)
        ShortTouchController.showPrepared(controller)
        TraceLogger.end("ShortTouchController@79c8.prepareToShow$1$1")
    }
}
