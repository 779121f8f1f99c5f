/*
 * Forwards each analytics flow value from the checkout model to a boundary collector bound to the
 * one-step fragment.
 */
package app.ui

import Y.BoundaryEmitCollector
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.checkout.CheckoutViewModel
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.onestep.OnestepCheckoutFragment

suspend fun OnestepBindCollectorSix(model: CheckoutViewModel, fragment: OnestepCheckoutFragment) {
    model.analyticsFlow.collect(BoundaryEmitCollector(fragment, 119))
}
