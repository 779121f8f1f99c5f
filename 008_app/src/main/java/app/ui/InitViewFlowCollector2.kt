/*
 * Collects the given flow into a CoverResultCollector built from this scope and the fragment,
 * bracketing the collection with trace begin and end calls.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.cover.AMECoverEditFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun CoroutineScope.initViewFlowCollector2(
    flow: Flow<*>,
    fragment: AMECoverEditFragment
) {
    TraceLogger.begin("AMECoverEditFragment@1c20.initView\$\$inlined\$launchAndCollectIn\$default\$1\$1")
    flow.collect(CoverResultCollector(this, fragment))
    TraceLogger.end("AMECoverEditFragment@1c20.initView\$\$inlined\$launchAndCollectIn\$default\$1\$1")
}
