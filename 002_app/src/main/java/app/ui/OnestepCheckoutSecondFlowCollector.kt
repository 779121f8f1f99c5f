/*
 * Collects the feature-enabled cache's event flow, in contrast to the state-flow collector, into a
 * BoundaryEmitCollector given 14, inside a trace span.
 */
package app.ui

import Y.BoundaryEmitCollector

import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.onestep.OnestepCheckoutViewModel

internal class OnestepCheckoutSecondFlowCollector(
    private val model: OnestepCheckoutViewModel,
) {
    suspend fun collect() {
        TraceLogger.begin("OnestepCheckoutViewModel@9169.<init>$2")
        val eventFlow = model.featureEnabledCache.eventFlow
        // The trace end below runs only once this collect call returns.
        eventFlow.collect(BoundaryEmitCollector(model, 14))
        TraceLogger.end("OnestepCheckoutViewModel@9169.<init>$2")
    }
}
