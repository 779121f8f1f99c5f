/*
 * Combines the bottom tab screen view model's layout and screen state flows through a screen
 * adaptation transform and collects the result with a margin collector bound to the assem.
 */
package app.ui

import com.ss.android.ugc.aweme.im.creative.record.impl.tab.ui.IMRecordBottomTabAssem

suspend fun imRecordBottomTabScreenAdaptationJob(assem: IMRecordBottomTabAssem) {
    TraceLogger.beginSection("IMRecordBottomTabAssem@c108.subscribeScreenAdaptation$1")
    // Both flows are read from the same view model value, which must be a CallStateFlow, or the
    // cast throws.
    val fz = (assem.bottomTabScreenViewModel().value as CallStateFlow).layoutStateFlow()
    val fz1 = (assem.bottomTabScreenViewModel().value as CallStateFlow).screenStateFlow()
    val transform = ScreenAdaptationTransform(null)
    val combined = CombinedFlow(fz, fz1, transform)
    combined.collect(BottomTabMarginCollector(assem))
    TraceLogger.endSection("IMRecordBottomTabAssem@c108.subscribeScreenAdaptation$1")
}
