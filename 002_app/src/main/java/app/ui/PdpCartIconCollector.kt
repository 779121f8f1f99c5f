/*
 * Passes each value of the cart view model's cart flow to a lambda bound to the PDP fragment.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.cart.widget.PdpCartViewModel
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpFragment

suspend fun PdpCartIconCollector(fragment: PdpFragment) {
    // The cast fails if the held value is null or of another type.
    val viewModel = fragment.cartViewModel.value as PdpCartViewModel
    FlowOps.collectWith(viewModel.cartFlow, PdpCartIconLambda(fragment))
}
