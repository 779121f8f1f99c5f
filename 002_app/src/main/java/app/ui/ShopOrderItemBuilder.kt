/*
 * Turns a shop-order business object into at most one shop item, using the payment state of the
 * bound provider. An aggregated order uses aggregationOrderVO with type 1. Otherwise a
 * HalfMainOrderInfo is built from the selection in shopPair and given type 6. Any missing piece
 * yields an empty list, and each item takes its layoutConfig from the context.
 */
package app.ui

/**
 * Builds shop order items including combined SKU and individual shop items.
 */
class ShopOrderItemBuilder(key: String?, subKey: String?) :
    ProviderBinding(OspProvider::class.java, key, subKey) {
    override fun buildItems(
        ctx: OspVoCreationContext,
        params: BusinessObject
    ): List<BaseItem> {
        // The cast throws if params is another type; a null billInfoData gives an empty list.
        val billInfo = (params as ShopOrderBusinessObject).billInfoData ?: return emptyList()

        (provider as PaymentOrderSource?)?.run {
            // If shouldSkip approves the new shop orders, nothing is built.
            if (shouldSkip(billInfo.newShopOrders)) return emptyList()

            return getPaymentState()?.run {
                if (aggregationOrderType) {
                    listOf(
                        ShopItemFactory.create(
                            billInfo,
                            null,
                            aggregationOrderVO ?: return emptyList(),
                            shopAmountException == false,
                            1
                        ).also {
                            it.layoutConfig = ctx.layoutConfig
                        }
                    )
                } else {
                    val second = shopPair?.second ?: return emptyList()
                    listOf(
                        ShopItemFactory.create(
                            billInfo,
                            HalfMainOrderInfo(
                                image = second.product?.image,
                                logisticDtoList = second.logisticDtoList,
                                logisticDto = second.logisticDto,
                                panelInfo = second.panelInfo,
                                panelModule = second.panelModule,
                                secondaryPanelModule = second.secondaryPanelModule,
                                panelTitle = second.panelTitle,
                                freeShipping = second.freeShipping,
                                subtitle = second.subtitle,
                                checked = second.checked,
                                showHint = getOrderMap().isEmpty() && shopAmountException == false,
                                expressEdtPlaceholder = billInfo.newShopOrders
                                    ?.firstOrNull()?.shopOrderStarling?.expressEdtPlaceholder?.text
                            ),
                            null,
                            false,
                            6
                        ).also {
                            it.layoutConfig = ctx.layoutConfig
                        }
                    )
                }
            } ?: emptyList()
        }

        // Reached only when the provider is null, since the block above returns on every other
        // path.
        return emptyList()
    }
}
