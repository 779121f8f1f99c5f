/*
 * Collects the view model's summary events for the fragment by passing each one to an
 * OnestepCheckoutBindingCollectAction built on that fragment. The whole collection is wrapped in a
 * begin/end trace pair under one label.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.onestep.OnestepCheckoutFragment
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.onestep.OnestepCheckoutViewModel

internal class OnestepCheckoutBindViewModelsCollector(
    private val model: OnestepCheckoutViewModel,
    private val fragment: OnestepCheckoutFragment,
) {
    suspend fun collect() {
        TraceLogger.begin("OnestepCheckoutFragment@9eff.bindViewModels$3")
        val summaryEvents = model.summaryEvents
        collectAll(summaryEvents, OnestepCheckoutBindingCollectAction(fragment))
        // This line is reached only after collectAll returns, so the trace span covers the entire
        // collection.
        TraceLogger.end("OnestepCheckoutFragment@9eff.bindViewModels$3")
    }
}
