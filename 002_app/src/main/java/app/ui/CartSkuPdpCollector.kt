/*
 * Collects the identity flow of the PDP view model's cart feedback into a PdpIdentityCollector
 * bound to the fragment. The collection is wrapped in begin and end trace marks, and the end mark
 * is reached only after collectFlow returns.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.cart.CartSkuBottomSheetFragment
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpViewModel

class CartSkuPdpCollector(
    private val fragment: CartSkuBottomSheetFragment,
    private val pdpViewModel: PdpViewModel
) {
    suspend fun collect() {
        TraceLogger.begin("CartSkuBottomSheetFragment@2cc6.observeViewModel\$1\$1\$2")
        pdpViewModel.cartFeedback.identity.collectFlow(
            PdpIdentityCollector(fragment)
        )
        TraceLogger.end("CartSkuBottomSheetFragment@2cc6.observeViewModel\$1\$1\$2")
    }
}
