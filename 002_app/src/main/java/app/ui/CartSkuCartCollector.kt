/*
 * Collects the effects flow of the fragment's cart view model and passes each emission to a
 * BoundaryEmitCollector bound to the fragment. collect suspends while that flow is being
 * collected.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.cart.CartSkuBottomSheetFragment
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.cart.CartViewModel
import Y.BoundaryEmitCollector

class CartSkuCartCollector(
    private val fragment: CartSkuBottomSheetFragment
) {
    suspend fun collect() {
        TraceLogger.begin("CartSkuBottomSheetFragment@2cc6.observeViewModel\$1\$1\$3")
        (fragment.cartViewModel.value as CartViewModel).effects.collect(
            BoundaryEmitCollector(fragment, 9)
        )
    }
}
