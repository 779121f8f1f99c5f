/*
 * Bridges the host fragment's panel state into the caller's callback: it resolves the panel view
 * model scoped to that fragment and collects its state flow for as long as the calling coroutine
 * runs.
 */
package com.ss.android.ugc.aweme.live.livehostimpl

import androidx.fragment.app.Fragment
import app.ui.LiveLogger
import app.ui.PanelState
import app.ui.PanelStateCollector
import app.ui.viewModel
import com.bytedance.android.livesdkapi.host.IHostInputService
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel

class LiveHostInputService : IHostInputService {

    /**
     * Suspends until the flow completes or collection fails; any Exception, including coroutine
     * cancellation, is logged under TAG and swallowed rather than rethrown.
     */
    override suspend fun collectPanelState(hostFragment: Fragment, action: (allVisible: PanelState, keyBoardHeight: Int) -> Unit) {
        try {
            val panelViewModel by hostFragment.viewModel(PanelStateViewModel::class)
            val flow = panelViewModel.panelStateRef
            flow.collect(PanelStateCollector(action))
        } catch (e: Exception) {
            LiveLogger.log(TAG, "collectPanelState.collect $e")
        }
    }

    companion object {
        private const val TAG = "LiveHostInputService"
    }
}
