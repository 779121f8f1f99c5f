/*
 * Keeps the makeup panel state collection running only while the owner's lifecycle is at least the
 * given state, and restarts it on every re-entry.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPanelFragment
import kotlinx.coroutines.flow.Flow

internal suspend fun MakeupRepeatOnLifecycleCoroutine(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Any?>,
    fragment: MakeupPanelFragment,
) {
    TraceLogger.begin("MakeupPanelFragment@e4b6.initData\$\$inlined\$launchAndCollectIn\$1")

    // Each pass through the state runs a new MakeupFlowCollectCoroutine; this call suspends until
    // the lifecycle is destroyed.
    owner.repeatOnLifecycle(state) {
        MakeupFlowCollectCoroutine(flow, fragment)
    }

    TraceLogger.end("MakeupPanelFragment@e4b6.initData\$\$inlined\$launchAndCollectIn\$1")
}
