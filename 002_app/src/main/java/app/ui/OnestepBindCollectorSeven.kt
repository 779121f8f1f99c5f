/*
 * Hands each navigation flow value from the checkout model to a collector bound to the one-step
 * checkout fragment.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.checkout.CheckoutViewModel
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.onestep.OnestepCheckoutFragment

suspend fun OnestepBindCollectorSeven(model: CheckoutViewModel, fragment: OnestepCheckoutFragment) {
    model.navigationFlow.collect(OnestepBindCollectorImpl(fragment))
}
