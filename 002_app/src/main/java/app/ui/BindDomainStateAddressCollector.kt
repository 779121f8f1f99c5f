/*
 * Collects the payment bridge's paymentStateFlow (not an address flow) inside a trace section,
 * passing each value to a BoundaryEmitCollector built with the model and 97.
 */
package app.ui

import Y.BoundaryEmitCollector
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.checkout.CheckoutViewModel

class BindDomainStateAddressCollector(private val model: CheckoutViewModel) {
    suspend fun collect() {
        TraceLogger.begin("CheckoutViewModel@65b6.bindDomainState\$2")
        model.paymentBridge.paymentStateFlow.collect(BoundaryEmitCollector(model, 97))
        TraceLogger.end("CheckoutViewModel@65b6.bindDomainState\$2")
    }
}
