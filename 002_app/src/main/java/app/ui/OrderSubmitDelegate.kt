/*
 * Builds the bill's group entity, gives the products that own a selection the tags of every
 * product in every group, and marks the last such group and selection as the selected state. That
 * selection is also pushed into the view model as shopInfo. Shop orders are collected separately
 * by updateShopOrders into shopOrders. getSelectedState only returns what onUpdateGroupEntity last
 * stored, so it stays null until that method has run.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.MainOrderInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShopOrderNew
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

/**
 * Handles order submission operations.
 */
class OrderSubmitDelegate(@JvmField val viewModel: OrderSubmitAssemViewModel) :
    BaseOspDelegate(),
    OrderSubmitCallback,
    CheckoutStateDelegate {

    /**
     * Written only by onUpdateGroupEntity and read back by getSelectedState.
     */
    @JvmField
    var selectedState: ShopSelection? = null

    /**
     * Filled by updateShopOrders from the bill info; the payment info and fullFulfill passed there
     * are not used.
     */
    @JvmField
    var shopOrders: List<ShopOrderNew>? = null

    override fun getShopOrders(billInfoData: BillInfoData) =
        billInfoData.getShopOrders()

    override fun hasShopOrders(billInfoData: BillInfoData?) =
        billInfoData != null && billInfoData.getShopOrders().isNotEmpty()

    override fun onUpdateGroupEntity(
        billInfoData: BillInfoData,
        fullFulfill: Boolean,
        shopIdToOrdersMap: Map<String, List<MainOrderInfo>>
    ) {
        // The entity is always built with GEN_TYPE_SUB_GIFT and the view model's current submit
        // params.
        val groupEntity = billInfoData
            .buildGroupEntity(fullFulfill, viewModel.submitParams, FormGenType.GEN_TYPE_SUB_GIFT)
        val billGroups = groupEntity.billGroups

        // Gather the tags of every product in every group
        val allTags = ArrayList<ProductTag>()
        if (billGroups != null) {
            for (group in billGroups) {
                for (selection in group.logisticSelections) {
                    for (product in selection.products) {
                        val tags = product.tags
                        if (tags != null) {
                            allTags.addAll(tags)
                        }
                    }
                }
            }
        }

        // Every product gets the gathered tags; the last selection with a product is kept
        var lastGroup: BillGroup? = null
        var lastSelection: LogisticSelection? = null
        for (group in billGroups) {
            for (selection in group.logisticSelections) {
                val product = selection.product
                if (product != null) {
                    // Every product with a selection receives the same combined list, so a product
                    // ends up with the tags of all groups, not only its own.
                    product.tags = allTags
                    lastGroup = group
                    lastSelection = selection
                }
            }
        }
        // The hint is on when there is more than one group or any shop maps to orders; for
        // example, one group and an empty map gives false.
        if (lastGroup != null) {
            lastGroup.shouldShowHint =
                billGroups.size > 1 || shopIdToOrdersMap.isNotEmpty()
        }

        // Either half of the pair is null when no selection had a product.
        val state = Pair(lastGroup, lastSelection)
        selectedState = ShopSelection(state)
        val second = state.second
        // State is only copied when a selection was found; otherwise the previous shopInfo stays
        // in the view model.
        if (second != null) {
            viewModel.setState {
                copy(shopInfo = second)
            }
        }
    }

    override fun getSelectedState(): ShopSelection? = selectedState
    override fun isBlocking() = false
    override fun updateShopOrders(info: PaymentInfo?, billInfoData: BillInfoData, fullFulfill: Boolean) {
        shopOrders = billInfoData.collectShopOrders()
    }
    override fun createShopState(): ChunkSource = ChunkSourceImpl(0)
}
