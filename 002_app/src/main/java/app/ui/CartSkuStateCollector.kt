/*
 * Passes the PDP view model's state flow to a SkuStateObserver for the fragment, between begin and
 * end trace marks. The end mark is written only once collectFlow returns.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.cart.CartSkuBottomSheetFragment
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpViewModel

class CartSkuStateCollector(
    private val fragment: CartSkuBottomSheetFragment,
    private val model: PdpViewModel
) {
    suspend fun collect() {
        TraceLogger.begin("CartSkuBottomSheetFragment@2cc6.observeViewModel\$1\$1\$1")
        model.stateFlow.collectFlow(
            SkuStateObserver(fragment)
        )
        TraceLogger.end("CartSkuBottomSheetFragment@2cc6.observeViewModel\$1\$1\$1")
    }
}
