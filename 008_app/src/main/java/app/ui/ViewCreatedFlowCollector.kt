/*
 * Collects the flow in the calling scope, passing each value to a ViewStateCollector built from
 * that scope and the fragment, and suspends until the flow completes, between trace markers.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.preview.TTNewCreatorFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun <T> CoroutineScope.ViewCreatedFlowCollector(flow: Flow<T>, fragment: TTNewCreatorFragment) {
    TraceLogger.beginSection("TTNewCreatorFragment@9077.onViewCreated\$\$inlined\$launchAndCollectIn\$default\$1\$1")
    flow.collect(ViewStateCollector(this, fragment))
    TraceLogger.endSection("TTNewCreatorFragment@9077.onViewCreated\$\$inlined\$launchAndCollectIn\$default\$1\$1")
}
