/*
 * Hands every value the flow emits to a PageDataChangedCollector built from the calling scope and
 * the fragment. It suspends until the flow completes or the scope is cancelled.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPageFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun CoroutineScope.GanPageDataFlowCollector(
    flow: Flow<Any?>,
    fragment: GanPageFragment,
) {
    MethodTracer.begin("GanPageFragment@ccac.observeData\$\$inlined\$launchAndCollectIn\$default\$1\$1")
    flow.collect(PageDataChangedCollector(this, fragment))
    MethodTracer.end("GanPageFragment@ccac.observeData\$\$inlined\$launchAndCollectIn\$default\$1\$1")
}
