/*
 * Collects a flow between matching trace calls, the same way as the data collector path, but hands
 * each value to a new MakeupAdapterRefresher built from the given scope and fragment.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPageFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Collects [flow] into a [MakeupAdapterRefresher] for [fragment]; runs inside `repeatOnLifecycle`.
 */
suspend fun MakeupPageObserveCollector2(
    owner: CoroutineScope,
    flow: Flow2<*>,
    fragment: MakeupPageFragment
) {
    TraceLogger.beginSection("MakeupPageFragment@9516.observeData\$\$inlined\$launchAndCollectIn\$default\$2\$1")
    // The end section is reached only once the flow completes.
    flow.collect(MakeupAdapterRefresher(owner, fragment))
    TraceLogger.endSection("MakeupPageFragment@9516.observeData\$\$inlined\$launchAndCollectIn\$default\$2\$1")
}
