/*
 * Passes the view model's event flow to a secondary-flow handler, or returns at once when there is
 * no view model.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpFragment

/**
 * PDP secondary flow observer
 */
suspend fun PdpFragment.observeSecondaryFlow() {
    FlowKt2.collectBlock(viewModel?.eventFlowView ?: return, PdpSecondaryFlowHandler(this))
}
