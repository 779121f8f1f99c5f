/*
 * Logs a trace entry, then suspends while each value emitted by the view model's headerView flow
 * is passed to a BoundaryEmitCollector bound to the fragment.
 */
package app.ui

import Y.BoundaryEmitCollector
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.onestep.OnestepCheckoutFragment
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.onestep.OnestepCheckoutViewModel

suspend fun BindViewModelsFunction2(
    model: OnestepCheckoutViewModel,
    fragment: OnestepCheckoutFragment
) {
    // The trace entry must be logged before collect, because collect suspends for as long as the
    // flow keeps emitting.
    TraceLogger.begin("OnestepCheckoutFragment@9eff.bindViewModels\$4")
    // Collecting this flow never completes normally
    model.headerView.collect(BoundaryEmitCollector(fragment, 118))
}
