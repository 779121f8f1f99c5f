/*
 * Answers shop-order state questions through the view model's ShopOrderSource delegate, and can
 * switch the view model into a deferred-submit state once. Without that delegate both queries
 * return false.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShopOrderNew
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.core.ab.ECLatamOspFlowOpt

class OspFlowDelegate(
    val viewModel: OrderSubmitAssemViewModel
) : BaseOspDelegate(), ShopOrderStateSource {

    override fun hasNewShopOrders(orders: List<ShopOrderNew>): Boolean {
        return viewModel.findDelegate(ShopOrderSource::class.java)?.hasPendingNewOrders(orders) == true
    }

    override fun hasBillOrders(data: BillInfoData): Boolean {
        val provider = viewModel.findDelegate(ShopOrderSource::class.java)
        val orderMap = provider?.getOrderMap()
        val mainOrders = provider?.getShopOrders(data)
        // True only when the source has no shop orders for this data but a non-empty order map;
        // with no source both are null, orEmpty turns them empty, and the result is false.
        return mainOrders.orEmpty().isEmpty() && orderMap.orEmpty().isNotEmpty()
    }

    override fun setLoading(isCombined: Boolean) {
        // Needs both experiment checks to pass and a bill that is not combined.
        if (ECLatamOspFlowOpt.isEnabled() && ECLatamOspFlowOpt.shouldDeferCheckout() && !isCombined) {
            // deferStateApplied makes this happen once: after the first setState, later calls do
            // nothing while the flag stays true, and isDeferDisabled blocks it entirely.
            if (!viewModel.isDeferDisabled && !viewModel.deferStateApplied) {
                viewModel.setState {
                    InitialViewState(
                        deferOrderSubmitButton = ECLatamOspFlowOpt.isEnabled()
                    )
                }
                viewModel.deferStateApplied = true
            }
        }
    }

    override fun createInitialState(): ChunkSource {
        // Starts from an OspFlowViewState holding 0.
        return OspFlowViewState(0)
    }
}
