/*
 * Collects the given flow into a ChooseCoverCollector built from the fragment, listener and
 * calling scope, inside a trace section.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.cover.AMECoverEditFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun CoroutineScope.chooseCoverFlowCollector(
    flow: Flow<*>,
    fragment: AMECoverEditFragment,
    listener: ChooseVideoCoverView
) {
    TraceLogger.begin("AMECoverEditFragment@1c20.initChooseCoverView\$\$inlined\$launchAndCollectIn\$default\$3\$1")
    flow.collect(ChooseCoverCollector(fragment, listener, this))
    // Reached only when the flow completes normally; cancellation skips it.
    TraceLogger.end("AMECoverEditFragment@1c20.initChooseCoverView\$\$inlined\$launchAndCollectIn\$default\$3\$1")
}
