/*
 * Waits half a second and then invokes the callback. Cancellation during the delay throws, so the
 * callback is skipped.
 */
package app.ui

import kotlinx.coroutines.delay

class ResetViewCoroutine(private val callback: () -> Unit) {

    suspend fun run() {
        TraceLogger.begin("LongPressServiceImpl@1400.startActivity\$1\$resetView\$1")
        delay(500L)
        callback()
        TraceLogger.end("LongPressServiceImpl@1400.startActivity\$1\$resetView\$1")
    }
}
