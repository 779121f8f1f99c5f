/*
 * Combines the complex tab screen view model's layout and screen state flows through its own
 * screen adaptation transform and collects the result with a margin collector bound to the assem.
 */
package app.ui

import com.ss.android.ugc.aweme.im.creative.record.impl.tab.ui.IMRecordComplexTabAssem

suspend fun imRecordComplexTabScreenAdaptationJob(assem: IMRecordComplexTabAssem) {
    TraceLogger.beginSection("IMRecordComplexTabAssem@cecb.subscribeScreenAdaptation$1")
    // Both flows are read from the same view model value, which must be a CallStateFlow, or the
    // cast throws.
    val fz = (assem.complexTabScreenViewModel().value as CallStateFlow).layoutStateFlow()
    val fz1 = (assem.complexTabScreenViewModel().value as CallStateFlow).screenStateFlow()
    val transform = ComplexTabScreenAdaptationTransform(null)
    val combined = CombinedFlow(fz, fz1, transform)
    combined.collect(ComplexTabMarginCollector(assem))
    TraceLogger.endSection("IMRecordComplexTabAssem@cecb.subscribeScreenAdaptation$1")
}
