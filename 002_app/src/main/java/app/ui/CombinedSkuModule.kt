/*
 * Builds the single SKU cell for an address node with a ShopOrderChecker provider. It returns
 * nothing when the provider or the bill data is missing, or when any new shop order is eligible;
 * otherwise the cell is posted to the callback and returned.
 */
package app.ui

class CombinedSkuModule(
    uiId: String,
    key: String
) : ProviderBinding<ShopOrderChecker>(ShopOrderChecker::class.java, uiId, key) {

    override fun buildComponents(context: OspVoCreationContext, node: BusinessObject): List<ListItem2> {
        val data = node as AddressBO
        val checker = provider ?: return emptyList()
        val billInfoData = data.billInfoData ?: return emptyList()
        if (checker.isAnyOrderEligible(billInfoData.newShopOrders)) return emptyList()

        val isCombined = billInfoData.isCombined()
        val skuCell = OrderItemFactory.createItem(
            billInfoData = billInfoData,
            isCombinedSource = isCombined,
            displayType = DisplayType.DOUBLE_LINE
        )
        // The cell is checked only when the checker reports shop orders; otherwise it keeps the
        // factory's value.
        if (checker.hasShopOrders(billInfoData)) {
            skuCell.isChecked = true
        }

        // A callback is required at this point; a null one throws.
        context.callback!!.postAction { skuCell }

        return listOf(skuCell).apply {
            skuCell.dataChannel = context.layoutConfig
        }
    }
}
