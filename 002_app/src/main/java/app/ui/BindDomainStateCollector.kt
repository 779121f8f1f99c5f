/*
 * Collects the model's addressState stateFlow inside a trace section, passing each emitted address
 * state to a BoundaryEmitCollector built with the model and 96.
 */
package app.ui

import Y.BoundaryEmitCollector
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.checkout.CheckoutViewModel

class BindDomainStateCollector(private val model: CheckoutViewModel) {
    suspend fun collect() {
        TraceLogger.begin("CheckoutViewModel@65b6.bindDomainState\$1")
        model.addressState.stateFlow.collect(BoundaryEmitCollector(model, 96))
        TraceLogger.end("CheckoutViewModel@65b6.bindDomainState\$1")
    }
}
