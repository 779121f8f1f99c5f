/*
 * Logs edit effect apply performance only after the component has recorded a positive
 * effectApplyStart; with zero it logs nothing. Each call with a positive start logs again.
 */
package app.ui

import kotlin.jvm.internal.AwS526S0100000_23_I1

/**
 * 主编辑页特效应用性能上报：记录了特效应用开始时间时，上报 tool_performance_record_edit_effect_apply。
 */
class EffectApplyPerfTracker(val compositionScope: TiktokEditPreviewComponent) : PerfTrackerBase() {

    override fun reportPerf() {
        if (compositionScope.effectApplyStart > 0L) {
            PerfMonitor.recordSingleValuePerfLog(
                "tool_performance_record_edit_effect_apply",
                AwS526S0100000_23_I1(compositionScope, 536)
            )
        }
    }
}
