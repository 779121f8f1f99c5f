/*
 * Hands every value the flow emits to a FaceFusionStateCollector built from the calling scope and
 * the fragment. It suspends until the flow completes or the scope is cancelled.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPanelFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun CoroutineScope.GanPanelSeekBarFlowCollector(
    flow: Flow<Any?>,
    fragment: GanPanelFragment,
) {
    MethodTracer.begin("GanPanelFragment@9fd9.bindSeekBar\$\$inlined\$launchAndCollectIn\$1\$1")
    flow.collect(FaceFusionStateCollector(this, fragment))
    MethodTracer.end("GanPanelFragment@9fd9.bindSeekBar\$\$inlined\$launchAndCollectIn\$1\$1")
}
