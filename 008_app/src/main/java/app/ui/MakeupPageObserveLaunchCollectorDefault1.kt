/*
 * Ties MakeupPageObserveCollector1 to the owner's lifecycle, so the flow is collected only while
 * the lifecycle is at least minState.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPageFragment

/**
 * Runs `repeatOnLifecycle(minState)` with body [MakeupPageObserveCollector1].
 */
suspend fun MakeupPageObserveLaunchCollectorDefault1(
    owner: LifecycleOwner,
    minState: Lifecycle.State,
    flow: Flow2<*>,
    fragment: MakeupPageFragment
) {
    TraceLogger.beginSection("MakeupPageFragment@9516.observeData\$\$inlined\$launchAndCollectIn\$default\$1")
    // Each restart passes the block's new scope as this, so each run collects with a fresh
    // MakeupPageDataCollector.
    owner.repeatOnLifecycle(minState) { MakeupPageObserveCollector1(this, flow, fragment) }
    TraceLogger.endSection("MakeupPageFragment@9516.observeData\$\$inlined\$launchAndCollectIn\$default\$1")
}
