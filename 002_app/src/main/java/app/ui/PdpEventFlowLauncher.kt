/*
 * Collects the shared session event flow and forwards to the view model only the events whose
 * session id equals its identity's unique id.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpFragment

/**
 * 收集全局会话事件，只把属于当前会话的事件交给ViewModel
 */
suspend fun PdpFragment.launchSessionEventFlow() {
    FlowKt2.collectBlock(SharedFlowHolder.sessionEvents) { event: SkuPayload ->
        val identity = viewModel?.identity
        // Events are dropped while there is no view model or identity.
        if (identity != null) {
            if (event.sessionId != identity.uniqueId) {
                return@collectBlock
            }
            viewModel?.onSkuSelectionChanged(event)
        }
    }
}
