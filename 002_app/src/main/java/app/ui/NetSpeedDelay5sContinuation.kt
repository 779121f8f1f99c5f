/*
 * Waits five seconds, then has the listener check network speed inside a trace section.
 */
package app.ui

import kotlinx.coroutines.delay

/** Checks the network speed after 5 seconds. */
suspend fun netSpeedDelay5sContinuation(listener: LiveStudioMonitorNetSpeedListener) {
    TraceLogger.beginSection("LiveStudioMonitorNetSpeedListener@e3e8.onNetworkStatus\$2")
    // Suspends rather than blocking the thread.
    delay(5000)
    listener.checkNetSpeed()
    TraceLogger.endSection("LiveStudioMonitorNetSpeedListener@e3e8.onNetworkStatus\$2")
}
