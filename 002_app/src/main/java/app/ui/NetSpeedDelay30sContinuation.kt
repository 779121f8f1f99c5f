/*
 * Waits thirty seconds, then has the listener check network speed, all inside one trace section.
 */
package app.ui

import kotlinx.coroutines.delay

/** Checks the network speed after 30 seconds. */
suspend fun netSpeedDelay30sContinuation(listener: LiveStudioMonitorNetSpeedListener) {
    TraceLogger.beginSection("LiveStudioMonitorNetSpeedListener@e3e8.onNetworkStatus\$1")
    // Suspends; cancellation here skips the check.
    delay(30000)
    listener.checkNetSpeed()
    TraceLogger.endSection("LiveStudioMonitorNetSpeedListener@e3e8.onNetworkStatus\$1")
}
