/*
 * Collects the flow into a router fragment collector each time the owner reaches the given
 * lifecycle state. Trace logs surround the whole run and each collection.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.fragment.RouterFragment
import kotlinx.coroutines.flow.Flow

internal suspend fun launchAndCollectRepeatContinuation(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Any>,
    fragment: RouterFragment
) {
    TraceLogger.enter("RouterFragment@7afa.initObserver\$\$inlined\$launchAndCollectIn\$1")
    // repeatOnLifecycle cancels collection when the owner drops below the state and restarts it on
    // return; it returns only once the owner is destroyed.
    owner.repeatOnLifecycle(state) {
        TraceLogger.enter("RouterFragment@7afa.initObserver\$\$inlined\$launchAndCollectIn\$1\$1")
        flow.collect(RouterFragmentCollector<Any>(this, fragment))
        TraceLogger.exit("RouterFragment@7afa.initObserver\$\$inlined\$launchAndCollectIn\$1\$1")
    }
    TraceLogger.exit("RouterFragment@7afa.initObserver\$\$inlined\$launchAndCollectIn\$1")
}
