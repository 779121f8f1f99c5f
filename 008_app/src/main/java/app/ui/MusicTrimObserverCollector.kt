/*
 * Collects the flow into a MusicTrimObserverSink built from the caller's scope and the music trim
 * fragment, with trace markers around the collection.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import com.bytedance.effectcreatormobile.creatortiktok.music.trim.MusicTrimPanelFragment

class MusicTrimObserverCollector(
    private val flow: Flow<Any?>,
    private val fragment: MusicTrimPanelFragment
) {
    suspend fun collect(scope: CoroutineScope) {
        TraceLogger.begin("MusicTrimPanelFragment@bc06.initObserver$\$inlined\$launchAndCollectIn\$1\$1")
        // The scope is only handed on to the sink, and this call returns once the flow completes.
        flow.collect(MusicTrimObserverSink(scope, fragment))
        TraceLogger.end("MusicTrimPanelFragment@bc06.initObserver$\$inlined\$launchAndCollectIn\$1\$1")
    }
}
