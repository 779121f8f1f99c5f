/*
 * Restarts chooseCoverLifecycleBlock with the flow and fragment each time the owner enters the
 * given state, cancelling it when the owner falls below that state, all within a trace section.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.cover.AMECoverEditFragment
import kotlinx.coroutines.flow.Flow

suspend fun LifecycleOwner.chooseCoverLifecycleLauncher(
    state: Lifecycle.State,
    flow: Flow<*>,
    fragment: AMECoverEditFragment
) {
    TraceLogger.begin("AMECoverEditFragment@1c20.initChooseCoverView\$\$inlined\$launchAndCollectIn\$default\$2")
    repeatOnLifecycle(state) {
        chooseCoverLifecycleBlock(flow, fragment)
    }
    TraceLogger.end("AMECoverEditFragment@1c20.initChooseCoverView\$\$inlined\$launchAndCollectIn\$default\$2")
}
