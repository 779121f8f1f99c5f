/*
 * Ties MakeupPageObserveCollector2 to the owner's lifecycle, so adapter refreshes from the flow
 * happen only while the lifecycle is at least minState.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPageFragment

/**
 * Runs `repeatOnLifecycle(minState)` with body [MakeupPageObserveCollector2].
 */
suspend fun MakeupPageObserveLaunchCollectorDefault2(
    owner: LifecycleOwner,
    minState: Lifecycle.State,
    flow: Flow2<*>,
    fragment: MakeupPageFragment
) {
    TraceLogger.beginSection("MakeupPageFragment@9516.observeData\$\$inlined\$launchAndCollectIn\$default\$2")
    // The block's this is the scope of the current run, so a new MakeupAdapterRefresher is made on
    // every restart.
    owner.repeatOnLifecycle(minState) { MakeupPageObserveCollector2(this, flow, fragment) }
    TraceLogger.endSection("MakeupPageFragment@9516.observeData\$\$inlined\$launchAndCollectIn\$default\$2")
}
