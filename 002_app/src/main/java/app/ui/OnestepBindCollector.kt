/*
 * Forwards each value of the checkout model's state flow to a boundary collector bound to the
 * one-step checkout fragment.
 */
package app.ui

import Y.BoundaryEmitCollector
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.checkout.CheckoutViewModel
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.onestep.OnestepCheckoutFragment

suspend fun OnestepBindCollector(model: CheckoutViewModel, fragment: OnestepCheckoutFragment) {
    // Suspends until the flow ends or the calling coroutine is cancelled.
    model.stateFlow.collect(BoundaryEmitCollector(fragment, 15))
}
