package app.ui

import kotlinx.coroutines.delay

class MetricsTimeoutJob(
    val timerRegistry: TimerRegistry,
    val key: String,
) {
    // Marks the entry as timed out if it is still registered once the delay has passed.
    suspend fun run() {
        TraceLogger.begin("MetricsTrackManager@9690.registerNewMetrics\$timerJob\$1")
        // 20000 ms, so the entry gets 20 seconds before it counts as timed out.
        delay(20000L)
        // Removing the entry claims it, so if it is already gone nothing is marked or flushed
        // here.
        val entry = timerRegistry.entries.remove(key)
        if (entry != null) {
            entry.status = "timeout"
            entry.endTime = System.currentTimeMillis()
            entry.flush()
            DebugLog3.log()
        } else {
            DebugLog3.log()
        }
        TraceLogger.end("MetricsTrackManager@9690.registerNewMetrics\$timerJob\$1")
    }
}
