/*
 * Logs effect reuse apply performance only when a positive reuseStartTime exists and reportPending
 * is set. It clears the flag first, so repeated calls log once until the flag is set again.
 */
package app.ui

import kotlin.jvm.internal.AwS526S0100000_23_I1

/**
 * 特效复用性能上报：存在复用开始时间且有待上报记录时，上报一次
 * tool_performance_record_edit_effect_reuse_apply。
 */
class EffectReusePerfTracker(val reuseTracker: EffectReuseTracker) : PerfTrackerBase() {

    override fun reportPerf() {
        if (reuseTracker.reuseStartTime > 0L && reuseTracker.reportPending) {
            // Cleared before logging, so a failure inside the log call still prevents a second
            // report.
            reuseTracker.reportPending = false
            PerfMonitor.recordSingleValuePerfLog(
                "tool_performance_record_edit_effect_reuse_apply",
                AwS526S0100000_23_I1(reuseTracker, 561)
            )
        }
    }
}
