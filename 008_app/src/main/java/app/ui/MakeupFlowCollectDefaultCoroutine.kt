/*
 * Collects a flow for the makeup panel fragment and passes each emitted value to a panel collector
 * bound to this coroutine scope.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPanelFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun CoroutineScope.MakeupFlowCollectDefaultCoroutine(flow: Flow<Any?>, fragment: MakeupPanelFragment) {
    TraceLogger.begin("MakeupPanelFragment@e4b6.initData\$\$inlined\$launchAndCollectIn\$default\$1\$1")

    // Called from MakeupRepeatDefaultCoroutine, so this scope is cancelled whenever the lifecycle
    // drops below the requested state.
    flow.collect(MakeupPanelCollector(this, fragment))

    TraceLogger.end("MakeupPanelFragment@e4b6.initData\$\$inlined\$launchAndCollectIn\$default\$1\$1")
}
