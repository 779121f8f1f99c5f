/*
 * Collects every value of the flow through a PrefabSwitchCollector built from the given scope and
 * fragment.
 */
package app.ui

import com.bytedance.effectcreatormobile.camera.face.FaceStretchFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun InitObserverFlowCollector(scope: CoroutineScope, flow: Flow<Any?>, fragment: FaceStretchFragment) {
    TraceLogger.begin("FaceStretchFragment@cdc6.initObserver\$\$inlined\$launchAndCollectIn\$default\$5\$1")
    // This suspends until the flow completes, so a cancelled scope throws here and skips the end
    // trace.
    flow.collect(PrefabSwitchCollector(scope, fragment))
    TraceLogger.end("FaceStretchFragment@cdc6.initObserver\$\$inlined\$launchAndCollectIn\$default\$5\$1")
}
