/*
 * Hands every value the flow emits to a RollEntryAnimCollector built from the calling scope and
 * the fragment. It suspends until the flow completes or the scope is cancelled.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPanelFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun CoroutineScope.GanPanelInitViewFlowCollector(
    flow: Flow<Any?>,
    fragment: GanPanelFragment,
) {
    MethodTracer.begin("GanPanelFragment@9fd9.initView\$\$inlined\$launchAndCollectIn\$default\$1\$1")
    flow.collect(RollEntryAnimCollector(this, fragment))
    MethodTracer.end("GanPanelFragment@9fd9.initView\$\$inlined\$launchAndCollectIn\$default\$1\$1")
}
