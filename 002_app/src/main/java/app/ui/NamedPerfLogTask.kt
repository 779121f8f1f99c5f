/*
 * Deferrable task that logs the named event and records endTime minus startTime as its single perf
 * value.
 */
package app.ui

class NamedPerfLogTask(
    private val startTime: Long,
    private val endTime: Long,
    private val params: EventParams3,
    private val eventName: String,
) : () -> Unit {

    override fun invoke() {
        EventLogger15.logEvent(eventName, params.params)
        AnalyticsLogger.recordSingleValuePerfLog(eventName) {
            (endTime - startTime).toFloat()
        }
    }
}
