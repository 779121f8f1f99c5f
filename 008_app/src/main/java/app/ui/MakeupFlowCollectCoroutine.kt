/*
 * Collects a makeup-state flow for a panel fragment and hands each emitted value to a collector
 * that also holds the current coroutine scope.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPanelFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun CoroutineScope.MakeupFlowCollectCoroutine(flow: Flow<Any?>, fragment: MakeupPanelFragment) {
    TraceLogger.begin("MakeupPanelFragment@e4b6.initData\$\$inlined\$launchAndCollectIn\$1\$1")
    // Collect suspends while the flow emits, so this function returns only once the flow
    // completes.
    flow.collect(MakeupPanelStateCollector(this, fragment))
    TraceLogger.end("MakeupPanelFragment@e4b6.initData\$\$inlined\$launchAndCollectIn\$1\$1")
}
