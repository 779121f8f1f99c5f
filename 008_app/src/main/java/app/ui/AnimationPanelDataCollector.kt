/*
 * Feeds each value of the flow to an AnimationPanelSink built from the caller's scope and the
 * fragment, inside one trace section.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.AnimationPanelFragment

class AnimationPanelDataCollector(
    private val flow: Flow<Any?>,
    private val fragment: AnimationPanelFragment
) {
    /**
     * The scope is not used here directly; it is only handed on to the sink.
     */
    suspend fun collect(scope: CoroutineScope) {
        TraceLogger.begin("AnimationPanelFragment@9f44.initData$\$inlined\$launchAndCollectIn\$1\$1")
        flow.collect(AnimationPanelSink(scope, fragment))
        TraceLogger.end("AnimationPanelFragment@9f44.initData$\$inlined\$launchAndCollectIn\$1\$1")
    }
}
