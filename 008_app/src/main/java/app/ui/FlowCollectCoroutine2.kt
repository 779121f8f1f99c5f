/*
 * Collects every value of the given flow into a FlowCollectorAdapter3 built from the caller's
 * scope and the fragment. The method suspends for as long as collection runs, inside the first
 * lifecycle-bound collector.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.liquify.view.FaceStretchLocalConfigsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class FlowCollectCoroutine2(
    val flow: Flow<*>,
    val fragment: FaceStretchLocalConfigsFragment
) {

    suspend fun run(coroutineScope: CoroutineScope) {
        MethodTracer.begin("FaceStretchLocalConfigsFragment@720d.observeData\$\$inlined\$launchAndCollectIn\$default\$1\$1")
        // Collect suspends until the flow completes, so the end call below runs only after collect
        // returns normally.
        flow.collect(`FlowCollectorAdapter3`(coroutineScope, fragment))
        MethodTracer.end("FaceStretchLocalConfigsFragment@720d.observeData\$\$inlined\$launchAndCollectIn\$default\$1\$1")
    }
}
