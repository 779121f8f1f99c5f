/*
 * Restarts chooseCoverFlowCollector each time the owner reaches the given state and cancels it
 * when the owner drops below that state, so collection runs only while that state holds.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.cover.AMECoverEditFragment
import kotlinx.coroutines.flow.Flow

suspend fun LifecycleOwner.chooseCoverFlowLauncher(
    state: Lifecycle.State,
    flow: Flow<*>,
    fragment: AMECoverEditFragment,
    listener: ChooseVideoCoverView
) {
    TraceLogger.begin("AMECoverEditFragment@1c20.initChooseCoverView\$\$inlined\$launchAndCollectIn\$default\$3")
    repeatOnLifecycle(state) {
        chooseCoverFlowCollector(flow, fragment, listener)
    }
    // Reached once repeatOnLifecycle returns, which happens when the owner is destroyed.
    TraceLogger.end("AMECoverEditFragment@1c20.initChooseCoverView\$\$inlined\$launchAndCollectIn\$default\$3")
}
