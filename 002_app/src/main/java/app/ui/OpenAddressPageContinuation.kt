/*
 * Builds tracking data and opens the address page, then returns the page starter's result to the
 * caller that awaits it. The tracking data combines the view model's entry track parameters with a
 * previous_page entry and is serialized to JSON.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.address.AddressPageStarter

class OpenAddressPageContinuation(private val shippingMgr: PdpShippingMgr, private val view: View?) :
    suspend () -> Any? {
    override suspend fun invoke(): Any? {
        TraceLogger.begin("PdpShippingMgr@b3b8.openAddressListPage$1$1")
        val trackData: HashMap<String, Any> = LinkedHashMap()
        val enterParam = shippingMgr.viewModel.enterParam
        if (enterParam != null) {
            val trackParams = enterParam.trackParams
            if (trackParams != null) {
                trackData.putAll(trackParams)
            }
        }
        // Added after the copied parameters, so it overrides any previous_page value they already
        // held.
        trackData.put("previous_page", "product_detail")
        val starter = AddressPageStarter
        val context = view?.context
        // A null view gives a null context and a null enter-from, and both are passed on as they
        // are.
        val enterFrom = if (view != null) ViewRef3.resolveEnterFrom(view) else null
        val trackJson = JsonUtils2.toJson(trackData)
        val productPack = shippingMgr.viewModel.productPack
        val result = AddressPageStarter.openAddressPage(starter, context, enterFrom, trackJson, null, if (productPack != null) productPack.productId else null, null, true, null, null, null, null, null, null, null, null, null, 130896)
        TraceLogger.end("PdpShippingMgr@b3b8.openAddressListPage$1$1")
        return result
    }
}
