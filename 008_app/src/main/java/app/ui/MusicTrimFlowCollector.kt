/*
 * Collects the given flow inside a trace span, passing each emission to a FlowCollectorBridge
 * built from the caller's scope and the fragment; the end marker runs only when collection returns
 * normally.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.music.trim.MusicTrimPanelFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class MusicTrimFlowCollector(
    private val flow: Flow<Any?>,
    private val fragment: MusicTrimPanelFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("MusicTrimPanelFragment@bc06.initObserver\$\$inlined\$launchAndCollectIn\$2\$1")
        flow.collect(FlowCollectorBridge(scope, fragment))
        TraceLogger.end("MusicTrimPanelFragment@bc06.initObserver\$\$inlined\$launchAndCollectIn\$2\$1")
    }
}
