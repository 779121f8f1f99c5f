/*
 * Ties the order-submit delegate to its view model. The delegate counts as enabled only when the
 * ShopOrderProvider service returns a non-empty order list for the bill data. Each banner passed
 * to onPromotionItemCreated is copied into the view model's page state.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

class OrderSubmitBinder(private val viewModel: OrderSubmitAssemViewModel) : BaseOspDelegate(), PlatformPromotionCallback {
    override fun isEnabled(data: BillInfoData): Boolean {
        val provider = viewModel.getService(ShopOrderProvider::class.java)
        val orders = provider?.getShopOrders(data)
        // A missing provider and a null order list both disable the delegate, just as an empty
        // list does.
        return orders != null && orders.isNotEmpty()
    }

    override fun onPromotionItemCreated(banner: BannerInfo2) {
        // Update the page state with the created banner
        viewModel.setState { copy(promotionBanner = banner) }
    }

    override fun createStateHolder(): ChunkSource = ChunkSourceImpl()
}
