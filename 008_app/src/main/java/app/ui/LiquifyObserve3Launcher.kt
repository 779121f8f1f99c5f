/*
 * Collects a flow into the third liquify collector while the owner's lifecycle stays at or above
 * the given state. One trace section spans the whole run, and another wraps each collection pass.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.liquify.TTLiquifyFragmentV2

suspend fun liquifyObserve3Launcher(
    owner: LifecycleOwner,
    minState: Lifecycle.State,
    flow: Flow2,
    fragment: TTLiquifyFragmentV2
) {
    MethodTrace.beginSection("TTLiquifyFragmentV2@52bb.observeWhenCreated\$\$inlined\$launchAndCollectIn\$3")
    // The collector is built inside the block, so each time the state is re-entered, a new pass
    // starts with a fresh collector.
    owner.repeatOnLifecycle(minState) {
        MethodTrace.beginSection("TTLiquifyFragmentV2@52bb.observeWhenCreated\$\$inlined\$launchAndCollectIn\$3\$1")
        flow.collect(LiquifyCollector3(this, fragment))
        MethodTrace.endSection("TTLiquifyFragmentV2@52bb.observeWhenCreated\$\$inlined\$launchAndCollectIn\$3\$1")
    }
    MethodTrace.endSection("TTLiquifyFragmentV2@52bb.observeWhenCreated\$\$inlined\$launchAndCollectIn\$3")
}
