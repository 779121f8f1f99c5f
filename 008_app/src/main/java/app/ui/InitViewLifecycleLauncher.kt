/*
 * Restarts initViewFlowCollector2 each time the owner reaches the given state and cancels it when
 * the owner leaves that state, so the flow is collected only while that state holds.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.cover.AMECoverEditFragment
import kotlinx.coroutines.flow.Flow

suspend fun LifecycleOwner.initViewLifecycleLauncher(
    state: Lifecycle.State,
    flow: Flow<*>,
    fragment: AMECoverEditFragment
) {
    TraceLogger.begin("AMECoverEditFragment@1c20.initView\$\$inlined\$launchAndCollectIn\$default\$1")
    repeatOnLifecycle(state) {
        initViewFlowCollector2(flow, fragment)
    }
    TraceLogger.end("AMECoverEditFragment@1c20.initView\$\$inlined\$launchAndCollectIn\$default\$1")
}
