/*
 * Starts a SKU open for a SeaPdpViewModel in the same shape as pdpOpenSku, inside one trace
 * section. It counts the open in two places, the view model's tracker and SeaCartHolder's shared
 * state, then packs all arguments into an OpenSkuCoroutine for executeOpenSku.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel

suspend fun seaOpenSku(viewModel: SeaPdpViewModel, forceRefresh: Boolean, requestId: Long, params: Map<String, Any?>, trackParams: Map<String, Any?>, sceneCode: Int, anchorView: View?, sourceId: String?, interactionType: String?, enterMethod: String?, isPreview: Boolean, showSkuSelection: Boolean, bottomBarInteractionTraceId: String?, bottomBarContextTraceId: String?, bottomBarSessionId: String?, isFailure: Boolean?, selectedSkuIndex: Int?, onResult: (Boolean, String?, Any?, ExceptionUX?) -> Unit) {
    TraceLogger.beginSection("SeaPdpViewModel@98e7.openSku$1")
    // The tracker may be null. In that case only this per-view-model count is skipped, and the
    // shared count below still rises.
    viewModel.openSkuTracker?.let { it.openSkuTimes++ }
    // count this open in the shared SKU state
    val skuState = SeaCartHolder.openSkuState
    SeaCartHolder.openSkuState = skuState.copy(openSkuCount = skuState.openSkuCount + 1)
    // The trailing null fills the coroutine's last parameter. Unlike the PDP variant, no
    // CoroutineScope is passed in.
    viewModel.executeOpenSku(OpenSkuCoroutine(viewModel, forceRefresh, requestId, params, trackParams, sceneCode, anchorView, sourceId, interactionType, enterMethod, isPreview, showSkuSelection, bottomBarInteractionTraceId, bottomBarContextTraceId, bottomBarSessionId, isFailure, selectedSkuIndex, onResult, null), forceRefresh)
    TraceLogger.endSection("SeaPdpViewModel@98e7.openSku$1")
}
