/*
 * Collects every event from the model's payment bridge inside a trace section, passing each one to
 * a BoundaryEmitCollector built with the model and 95.
 */
package app.ui

import Y.BoundaryEmitCollector
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.checkout.CheckoutViewModel

class BindDomainEventsCollector(private val model: CheckoutViewModel) {
    suspend fun collect() {
        TraceLogger.begin("CheckoutViewModel@65b6.bindDomainEvents\$4")
        model.paymentBridge.events.collect(BoundaryEmitCollector(model, 95))
        TraceLogger.end("CheckoutViewModel@65b6.bindDomainEvents\$4")
    }
}
