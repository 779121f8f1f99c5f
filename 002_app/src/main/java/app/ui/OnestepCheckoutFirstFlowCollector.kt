/*
 * Collects the feature-enabled cache's state flow into a BoundaryEmitCollector built from the same
 * model and the value 13, inside a trace span.
 */
package app.ui

import Y.BoundaryEmitCollector

import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.onestep.OnestepCheckoutViewModel

internal class OnestepCheckoutFirstFlowCollector(
    private val model: OnestepCheckoutViewModel,
) {
    suspend fun collect() {
        TraceLogger.begin("OnestepCheckoutViewModel@9169.<init>$1")
        val stateFlow = model.featureEnabledCache.stateFlow
        // The trace end below runs only once this collect call returns.
        stateFlow.collect(BoundaryEmitCollector(model, 13))
        TraceLogger.end("OnestepCheckoutViewModel@9169.<init>$1")
    }
}
