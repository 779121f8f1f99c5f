/*
 * Obtains the tab module view model for the host scene and passes each emitted state to
 * onAiMeTabStateChanged, inside a trace section.
 */
package app.ui

import X._05IB
import aimescene.AimeHostScene
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.ss.android.ugc.aweme.aime.aimecreatenow.AiMeTabModuleViewModel
import kotlinx.coroutines.flow.flowOn

suspend fun aiMeTabShowCollector(host: AimeHostScene) {
    TraceLogger.begin("AiMeBottomTabScene@13a8.show\$1")
    val vm: AiMeTabModuleViewModel = if (host.viewModelSource < 0) host.viewModelLazy.value else host.cachedViewModel ?: ViewModelProviderHelper.of(host)
        .get(AiMeTabModuleViewModel::class.java).also { host.cachedViewModel = it }
    // Upstream is collected only while the lifecycle is at least STARTED, and runs in the context
    // _05IB.LIZ.
    vm.stateFlow
        .flowWithLifecycle(host.lifecycle, Lifecycle.State.STARTED)
        .flowOn(_05IB.LIZ)
        .collect { state ->
            host.onAiMeTabStateChanged(state)
        }
    TraceLogger.end("AiMeBottomTabScene@13a8.show\$1")
}
