/*
 * Holds the gift-grouping result for order submit and answers shop-order queries. regroupOrders is
 * the main path: from the bill's orderGroup and display type it builds either a combined group
 * through GiftGroupFactory.createCombineGroup or a sub-gift group through createSubGroup, and
 * stores the outcome in groupResult. getGroupResult and isCombinedGift then read that result.
 * shopOrders is replaced on every payment update and feeds getMainOrderMap, while the new-order
 * question is answered by the view model's startTime.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.MainOrderInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShopOrderNew
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import java.util.ArrayList

class GiftGroupingDelegate(
    val viewModel: OrderSubmitAssemViewModel
) : BaseOspDelegate(), GiftGroupingContract, CheckoutStateDelegate {

    @JvmField
    var groupResult: CombinedSkuParams? = null
    /**
     * Latest shop orders from onPaymentInfoUpdated; empty before the first update.
     */
    var shopOrders: List<ShopOrderNew> = emptyList()

    override fun fetchShopOrders(data: BillInfoData): List<ShopOrderNew> {
        return BillInfoBuilder.buildShopOrders(data)
    }

    override fun hasNewShopOrders(orders: List<ShopOrderNew>): Boolean {
        return viewModel.startTime.hasNewShopOrders()
    }

    override fun getMainOrderMap(): Map<String, List<MainOrderInfo>> {
        return BillInfoBuilder.buildOrderMap(shopOrders)
    }

    override fun getGroupResult(): CombinedSkuParams? = groupResult

    override fun hasShopOrders(data: BillInfoData?): Boolean {
        return data != null && BillInfoBuilder.buildShopOrders(data).isNotEmpty()
    }

    override fun isCombinedGift(): Boolean {
        // False when no grouping has run or when its selection is null.
        return groupResult?.isSelected == true
    }

    override fun onPaymentInfoUpdated(
        paymentInfo: PaymentInfo,
        data: BillInfoData,
        hasNewInfo: Boolean
    ) {
        shopOrders = data.shopOrderList()
    }

    /**
     * Each call replaces groupResult as a whole, so nothing from an earlier result carries over.
     */
    override fun regroupOrders(
        billData: BillInfoData,
        supportsCombine: Boolean,
        allOrders: List<ShopOrderNew>,
        knownOrders: List<ShopOrderNew>,
        processedOrdersMapStatus: Map<String, List<MainOrderInfo>>
    ) {
        val pending = viewModel.pendingShopOrders
        val params = billData.orderGroup
        // Grouped mode needs both an orderGroup and a display type; without either the sub-gift
        // path runs.
        val isGrouped = params != null && billData.fullfillmentGroupDisplayType != null
        var filteredNewOrders: List<BillGroup> = emptyList()
        var isSelected: Boolean? = null
        val selectedInfo: AggregationOrderInfo?
        val merchantGroup: BillGroup?
        val preselected: Pair<BillGroup?, LogisticSelection?>?

        if (isGrouped) {
            val orderGroupType = billData.fullfillmentGroupDisplayType
            // Display types 1 and 2 build the same combine payload, and only type 2 also posts it
            // on EventBus4; any other type leaves selectedInfo null.
            selectedInfo = if (params != null && orderGroupType != null) {
                if (orderGroupType == 1) {
                    val payload = GiftGroupFactory.createCombineGroup(
                        billData, supportsCombine,
                        allOrders.takeIf { it.isNotEmpty() } ?: knownOrders,
                        params, FormGenType.GEN_TYPE_COMBINE_GIFT
                    )
                    payload.orderInfos.firstOrNull()
                } else if (orderGroupType == 2) {
                    val payload = GiftGroupFactory.createCombineGroup(
                        billData, supportsCombine,
                        allOrders.takeIf { it.isNotEmpty() } ?: knownOrders,
                        params, FormGenType.GEN_TYPE_COMBINE_GIFT
                    )
                    EventBus4.post(
                        PostedEvent(payload)
                    )
                    payload.orderInfos.firstOrNull()
                } else {
                    null
                }
            } else {
                null
            }
            // The first bill group of the chosen info becomes the merchant group;
            // filteredNewOrders stays empty when there is no info.
            val selectedGroup = selectedInfo?.billGroups
            merchantGroup = selectedGroup?.firstOrNull()
            if (selectedGroup != null) {
                filteredNewOrders = selectedGroup
            }
            // With info, the merchant group is selected only when allOrders is empty. Without
            // info, merchantGroup is also null, so the true value is assigned to nothing.
            merchantGroup?.isSelected = if (selectedInfo != null) {
                allOrders.isEmpty()
            } else {
                true
            }
            preselected = null
            isSelected = merchantGroup?.isSelected
        } else {
            // This path reads the view model's pending shop orders instead of the passed lists.
            val skuGroup = GiftGroupFactory.createSubGroup(
                billData,
                supportsCombine,
                pending,
                FormGenType.GEN_TYPE_SUB_GIFT
            )
            var logisticChoose: LogisticSelection? = null
            var temp: BillGroup? = null
            // Every selection with a product overwrites temp and logisticChoose, so the last one
            // wins; with two groups each holding one such selection, both end up pointing into the
            // second group.
            for (group in skuGroup.groupList) {
                for (selection in group.logistics) {
                    val product = selection.product
                    if (product != null) {
                        // Collect the sku tags of every product in all sub-gift groups
                        val items = skuGroup.groupList
                        // A fresh list is built for each matching product, so every such product
                        // gets its own list holding the same tags.
                        val contentList = ArrayList<SkuTag>()
                        if (items != null) {
                            for (bodyGroup in items) {
                                for (subSelection in bodyGroup.logistics) {
                                    for (skuInfo in subSelection.products) {
                                        skuInfo.skuTags?.let { contentList.addAll(it) }
                                    }
                                }
                            }
                        }
                        product.skuTags = contentList
                        temp = group
                        logisticChoose = selection
                    }
                }
            }
            // The chosen group is selected exactly when processedOrdersMapStatus is non-empty; if
            // no product matched, temp is null and preselected becomes Pair(null, null).
            temp?.isSelected = processedOrdersMapStatus.isNotEmpty()
            preselected = Pair(temp, logisticChoose)
            selectedInfo = null
            merchantGroup = null
            isSelected = preselected.first?.isSelected
        }
        // isCombined mirrors isGrouped, which tells readers which path filled the fields; the
        // fields of the path not taken are null or empty.
        groupResult = CombinedSkuParams(
            isCombined = isGrouped,
            preselected = preselected,
            isSelected = isSelected,
            allItems = filteredNewOrders,
            selectedInfo = selectedInfo,
            selectedGroup = merchantGroup
        )
    }

    override fun createInitialState(): ChunkSource {
        return GiftGroupViewState(null)
    }
}
