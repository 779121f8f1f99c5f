/*
 * Suspends for 3000 ms inside a trace section, then binds SKU data for the widget's product. The
 * activity comes from the root view's context and is null when the root view or context is
 * missing.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpBodyWidget
import kotlinx.coroutines.delay

suspend fun SeaPdpBodyWidget.trackPdpPageDataMountedCoroutine() {
    TraceLogger.begin("SeaPdpBodyWidget@e6ac.trackPdpPageDataMounted\$3")
    // The delay suspends without blocking the thread, and cancelling the coroutine during it means
    // bindSku never runs.
    delay(3000)
    val activity = rootView?.context?.let { context ->
        ActivityUnwrapper.unwrap(context)
    }
    SkuWidgetBinder.bindSku(activity, viewModel.productPackStruct, null)
    TraceLogger.end("SeaPdpBodyWidget@e6ac.trackPdpPageDataMounted\$3")
}
