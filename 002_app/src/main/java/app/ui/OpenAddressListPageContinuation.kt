/*
 * Waits for the address page to return a result, with OpenAddressPageContinuation launching the
 * page, and then applies the picked address. Only a type 3 event is acted on. A non-empty address
 * id from that event is written into the delivery selection and into SelectedAddressStore. The
 * product page is then refreshed with the event's address id.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.address.AddressPageStarter
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import kotlinx.coroutines.CoroutineScope

class OpenAddressListPageContinuation(private val shippingMgr: PdpShippingMgr, private val view: View?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("PdpShippingMgr@b3b8.openAddressListPage$1")
        val event = shippingMgr.viewModel.awaitPageResult(OpenAddressPageContinuation(shippingMgr, view), true) as AddressPageStarter.AddressEvent?
        if (event != null && event.type == 3) {
            val addressHelper = shippingMgr.viewModel.addressHelper
            val addressId = event.addressId
            if (addressId != null && addressId.length != 0) {
                // Store the picked address in the current delivery selection
                val selectResult = addressHelper.viewModel.deliverySelectResult
                val baseResult = selectResult
                    ?: DeliveryPanelStarter.PackedDeliverySelectResult(null, null, null, null, null, null, false, null, null)
                addressHelper.viewModel.deliverySelectResult =
                    DeliveryPanelStarter.PackedDeliverySelectResult.withAddressId(baseResult, addressId)
                SelectedAddressStore.save(1, addressId)
            }
            // Runs for every type 3 event, even when the address id is null or empty and nothing
            // was stored.
            PdpViewModel.refreshPage(shippingMgr.viewModel, false, true, event.addressId, false, false, 112)
        }
        TraceLogger.end("PdpShippingMgr@b3b8.openAddressListPage$1")
    }
}
