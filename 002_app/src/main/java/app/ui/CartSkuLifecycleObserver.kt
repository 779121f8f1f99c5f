/*
 * Runs a CartSkuObserveBlock for the fragment and PDP view model each time the fragment's view
 * lifecycle reaches STARTED, and cancels it whenever the view drops below STARTED.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.cart.CartSkuBottomSheetFragment
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpViewModel

class CartSkuLifecycleObserver(
    private val fragment: CartSkuBottomSheetFragment,
    private val pdpViewModel: PdpViewModel
) {
    suspend fun observe() {
        TraceLogger.begin("CartSkuBottomSheetFragment@2cc6.observeViewModel\$1")
        fragment.viewLifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            CartSkuObserveBlock(fragment, pdpViewModel)
        )
        // Reached only after repeatOnLifecycle returns, which happens once the view lifecycle is
        // destroyed.
        TraceLogger.end("CartSkuBottomSheetFragment@2cc6.observeViewModel\$1")
    }

}
