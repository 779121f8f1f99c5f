/*
 * Builds at most one SKU card item from the provider's payment state, along one of three paths. An
 * aggregated order with display type 2 adds the aggregation VO itself, after its groups are
 * tracked. Any other aggregated order builds a CombinedSkuItem from the first unselected selection
 * of the first group. A non-aggregated order builds one from the selection in shopPair. Each added
 * item takes its layoutConfig from the context, and any missing piece leaves the list empty.
 */
package app.ui

/**
 * Builds SKU card items including combined SKU and individual product items.
 */
class SkuCardItemBuilder(
    key: String?,
    subKey: String?
) : ProviderBinding(OspProvider::class.java, key, subKey) {

    override fun buildItems(
        ctx: OspVoCreationContext,
        params: BusinessObject
    ): List<BaseItem> {
        // The cast throws if params is not a SkuCardBusinessObject.
        val billInfo = (params as SkuCardBusinessObject).billInfoData ?: return emptyList()
        val items = ArrayList<BaseItem>()
        // A null provider or a null payment state returns the still-empty list.
        val paymentOrderSource = provider as PaymentOrderSource? ?: return items
        val orderStateInfo = paymentOrderSource.getPaymentState() ?: return items

        if (orderStateInfo.aggregationOrderType) {
            if (billInfo.fullfillmentGroupDisplayType == 2) {
                val orderVO = orderStateInfo.aggregationOrderVO
                if (orderVO != null) {
                    // Groups are tracked before the VO is added, and only when the VO exists.
                    ModuleStateTracker.track(orderVO.groups)
                    orderVO.layoutConfig = ctx.layoutConfig
                    items.add(orderVO)
                }
            } else {
                val shopInfo = orderStateInfo.aggregationOrderVO?.groups?.firstOrNull()
                // The selection picked is the first one whose isSelected() is false, not the first
                // selected one.
                val selection = shopInfo?.logisticSelections?.firstOrNull { !it.isSelected() }

                if (shopInfo != null && selection != null) {
                    val product = selection.product
                    val image = product?.image
                    val isFreeShipping = selection.freeShipping
                    val isSelected = selection.checked
                    // This is true only when shopAmountException is exactly false. Unlike the
                    // non-aggregated path, this path does not check the order map.
                    val hasError = orderStateInfo.shopAmountException == false
                    val promotions = product?.sellingPoints
                    val promotionLogos = product?.promotionLogos
                    val limitBuyCount = product?.limit
                    val quantityControl = product?.quantityControl
                    val extInfo = product?.extendInfo

                    val item = CombinedSkuItem(
                        image,
                        isFreeShipping,
                        isSelected,
                        hasError,
                        product,
                        promotions,
                        promotionLogos,
                        limitBuyCount,
                        quantityControl,
                        extInfo
                    )
                    item.layoutConfig = ctx.layoutConfig
                    items.add(item)
                }
            }
        } else {
            val shopPair = orderStateInfo.shopPair
            val goodsInfo = shopPair?.second

            if (shopPair != null && goodsInfo != null) {
                val product = goodsInfo.product
                val image = product?.image
                val isFreeShipping = goodsInfo.freeShipping
                val isSelected = goodsInfo.checked
                // Both conditions must hold: an empty order map and a flag that is exactly false.
                // This is the same test used for showHint in ShopOrderItemBuilder.
                val hasError = paymentOrderSource.getOrderMap().isEmpty() && orderStateInfo.shopAmountException == false
                val promotions = product?.sellingPoints
                val promotionLogos = product?.promotionLogos
                val limitBuyCount = product?.limit
                val quantityControl = product?.quantityControl
                val extInfo = product?.extendInfo

                val item = CombinedSkuItem(
                    image,
                    isFreeShipping,
                    isSelected,
                    hasError,
                    product,
                    promotions,
                    promotionLogos,
                    limitBuyCount,
                    quantityControl,
                    extInfo
                )
                item.layoutConfig = ctx.layoutConfig
                items.add(item)
            }
        }

        return items
    }
}
