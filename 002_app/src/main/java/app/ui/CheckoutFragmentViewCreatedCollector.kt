/*
 * Collects the fragment's viewModel uiState inside a trace section, passing each emitted UI state
 * to a BoundaryEmitCollector built with the fragment and 10.
 */
package app.ui

import Y.BoundaryEmitCollector
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.checkout.CheckoutFragment

class CheckoutFragmentViewCreatedCollector(private val fragment: CheckoutFragment) {
    suspend fun collect() {
        TraceLogger.begin("CheckoutFragment@f43c.onViewCreated\$7")
        fragment.viewModel.uiState.collect(BoundaryEmitCollector(fragment, 10))
        TraceLogger.end("CheckoutFragment@f43c.onViewCreated\$7")
    }
}
