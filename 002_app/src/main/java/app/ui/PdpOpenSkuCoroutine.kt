/*
 * Starts a SKU open for a PdpViewModel inside one trace section. It adds one to the shared open
 * count in PdpCartHolder, then bundles every argument into an OpenSkuContinuation and hands it to
 * the view model's executeOpenSku.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.PodInfo
import kotlinx.coroutines.CoroutineScope

suspend fun pdpOpenSku(scope: CoroutineScope, viewModel: PdpViewModel, forceRefresh: Boolean, requestId: Long, params: HashMap<String, Any?>, trackParams: Map<String, Any?>, sceneCode: Int, sourceId: String?, podInfo: PodInfo?, anchorView: View?, interactionType: String?, isPreview: Boolean, onResult: (Boolean, String?, Any?, ExceptionUX?) -> Unit) {
    TraceLogger.beginSection("PdpViewModel@6cb1.openSku$1")
    // count this open in the shared SKU state
    val skuState = PdpCartHolder.openSkuState
    // The state is replaced by a copy with only the count raised, so a count of 3 becomes 4.
    PdpCartHolder.openSkuState = skuState.copy(openSkuCount = skuState.openSkuCount + 1)
    // forceRefresh is passed twice, inside the continuation and as the second argument. onResult
    // is not called here; it only travels inside the continuation.
    viewModel.executeOpenSku(OpenSkuContinuation(viewModel, forceRefresh, requestId, params, trackParams, sceneCode, scope, sourceId, podInfo, anchorView, interactionType, isPreview, onResult, null), forceRefresh)
    TraceLogger.endSection("PdpViewModel@6cb1.openSku$1")
}
