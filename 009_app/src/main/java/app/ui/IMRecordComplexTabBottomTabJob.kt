/*
 * Collects the bottom tab flow of the complex tab's view model value with a collector bound to the
 * assem; that value must be a CallRoomState, or the cast throws.
 */
package app.ui

import com.ss.android.ugc.aweme.im.creative.record.impl.tab.ui.IMRecordComplexTabAssem

suspend fun imRecordComplexTabBottomTabJob(assem: IMRecordComplexTabAssem) {
    TraceLogger.beginSection("IMRecordComplexTabAssem@cecb.subscribeBottomTab$1")
    val fu = (assem.bottomTabViewModel().value as CallRoomState).bottomTabFlow()
    fu.collect(BottomTabCollector(assem))
    TraceLogger.endSection("IMRecordComplexTabAssem@cecb.subscribeBottomTab$1")
}
