/*
 * Collects a flow into a new MakeupPageDataCollector between matching trace begin and end calls,
 * so that the whole collection shows up as one traced span.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPageFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Collects [flow] into a [MakeupPageDataCollector] for [fragment]; runs inside `repeatOnLifecycle`.
 */
suspend fun MakeupPageObserveCollector1(
    owner: CoroutineScope,
    flow: Flow2<*>,
    fragment: MakeupPageFragment
) {
    TraceLogger.beginSection("MakeupPageFragment@9516.observeData\$\$inlined\$launchAndCollectIn\$default\$1\$1")
    // Suspends here until the flow completes, and a new collector is built on each call.
    flow.collect(MakeupPageDataCollector(owner, fragment))
    TraceLogger.endSection("MakeupPageFragment@9516.observeData\$\$inlined\$launchAndCollectIn\$default\$1\$1")
}
