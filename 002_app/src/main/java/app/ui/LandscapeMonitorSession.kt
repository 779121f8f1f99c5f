/*
 * Collects timestamped events for one monitored session. addLaunchEvent queues each append on
 * MonitorExecutor, and LaunchMonitorFlushTask later reads the list to build its report.
 */
package app.ui

/**
 * Timed events recorded for one monitored landscape feed event, named by [sessionKey].
 */
internal class LandscapeMonitorSession(
    @JvmField val sessionKey: String,
    @JvmField val expectedEventCount: List<String>,
    @JvmField val sessionKeyToIndex: Map<String, Int>,
    @JvmField val anomalyReasonText: Map<String, String>? = null,
    @JvmField val connected: Boolean = false,
    @JvmField val applyAiRefinedResult: String? = null
) {

    @JvmField
    val events: MutableList<EventRecord> = ArrayList()

    /**
     * Starts at the number of expected event names, not at a clock value.
     */
    @JvmField
    var startTimeMillis: Int = expectedEventCount.size

    fun addLaunchEvent(eventName: String, sceneState: Long?, sessionId: String, eventParams: Map<String, String>? = null) {
        MonitorExecutor.execute {
            // A null sceneState falls back to the current wall-clock time, which then becomes the
            // event's time.
            events.add(EventRecord(eventName, sessionId, sceneState ?: System.currentTimeMillis(), eventParams))
        }
    }
}
