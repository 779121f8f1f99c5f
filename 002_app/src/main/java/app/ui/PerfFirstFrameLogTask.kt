/*
 * Deferrable task that logs the first-frame performance event and records endTime minus startTime
 * as its single perf value.
 */
package app.ui

class PerfFirstFrameLogTask(
    private val params: EventParams3,
    private val startTime: Long,
    private val endTime: Long,
) : () -> Unit {

    override fun invoke() {
        EventLogger15.logEvent("tool_performance_record_first_frame", params.params)
        AnalyticsLogger.recordSingleValuePerfLog("tool_performance_record_first_frame") {
            (endTime - startTime).toFloat()
        }
    }
}
