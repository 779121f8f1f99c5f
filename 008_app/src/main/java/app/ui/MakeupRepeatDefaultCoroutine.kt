/*
 * Runs the default makeup panel collection only while the owner's lifecycle is at least the given
 * state. It restarts collection from the flow each time that state is re-entered.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPanelFragment
import kotlinx.coroutines.flow.Flow

internal suspend fun MakeupRepeatDefaultCoroutine(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Any?>,
    fragment: MakeupPanelFragment,
) {
    TraceLogger.begin("MakeupPanelFragment@e4b6.initData\$\$inlined\$launchAndCollectIn\$default\$1")

    // The block is cancelled when the lifecycle falls below the state and relaunched when it
    // returns; this call only resumes on destroy.
    owner.repeatOnLifecycle(state) {
        MakeupFlowCollectDefaultCoroutine(flow, fragment)
    }

    TraceLogger.end("MakeupPanelFragment@e4b6.initData\$\$inlined\$launchAndCollectIn\$default\$1")
}
