/*
 * Builds the delivery info cell for an address node, plus a delivery instruction cell when
 * allowed, using an optional ShopOrderStateSource. A missing provider does not stop the build:
 * each provider call is null-safe and its Boolean result falls back to false.
 */
package app.ui

class DeliveryInfoModule(
    uiId: String,
    key: String
) : ProviderBinding<ShopOrderStateSource>(ShopOrderStateSource::class.java, uiId, key) {

    override fun buildComponents(context: OspVoCreationContext, node: BusinessObject): List<ListItem2> {
        val data = node as AddressBO
        val checker = provider
        val billInfoData = data.billInfoData ?: return emptyList()

        // Nothing to show when the source reports new shop orders
        if (checker?.hasNewShopOrders(billInfoData.newShopOrders) == true) {
            return emptyList()
        }

        val isCombined = billInfoData.isCombined()
        // Gives the provider a chance to change view state for the current combined flag before
        // the cell is built.
        checker?.setLoading(isCombined)

        val result = mutableListOf<ListItem2>()
        val deliveryInfoCell = OrderItemFactory.createItem(
            billInfoData = billInfoData,
            isCombinedSource = isCombined,
            requestType = context.getVisibleType() ?: 0,
        )
        // Left unchecked when there is no provider.
        deliveryInfoCell.isChecked = checker?.hasBillOrders(billInfoData) == true
        context.callback?.postAction { deliveryInfoCell }
        result.add(deliveryInfoCell)
        // The instruction cell follows the info cell only when the config flag is on and the
        // factory reports the info cell selectable; the instruction info itself may be null.
        if (DeliveryInstructionConfigHolder.DELIVERY_INSTRUCTION_CONFIG.orderSubmitEnable
            && OrderItemFactory.isSelectable(deliveryInfoCell)
        ) {
            val instructionInfo = billInfoData
                .shippingAddress
                ?.shippingAddress
                ?.deliveryInstructionInfo
            val instructionCell = DeliveryInstructionCell(deliveryInstructionInfo = instructionInfo)
            result.add(instructionCell)
        }
        return result
    }
}
