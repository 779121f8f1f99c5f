/*
 * Collects the flow into a FaceFusionGanCollector bound to this scope and the page fragment,
 * bracketed by a trace span; the end marker is logged only after collect returns.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.gan.FaceFusionGanPageFragment
import kotlinx.coroutines.CoroutineScope

internal suspend fun FaceFusionGanCollectContinuation(
    coroutineScope: CoroutineScope,
    flow: Flow2<*>,
    controller: FaceFusionGanPageFragment
) {
    TraceLogger.begin("FaceFusionGanPageFragment@5dee.initView\$\$inlined\$launchAndCollectIn\$default\$1\$1")
    flow.collect(FaceFusionGanCollector(coroutineScope, controller))
    TraceLogger.end("FaceFusionGanPageFragment@5dee.initView\$\$inlined\$launchAndCollectIn\$default\$1\$1")
}
