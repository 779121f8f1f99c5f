/*
 * Builds the shipping-address section for an address node: an optional top divider, an address
 * cell in standard or pickup-point form, an optional delivery instruction cell and a bottom
 * divider. A BillStateChecker provider decides whether the SKU cells are checked and can cut the
 * section short after the top divider. It is also asked to refresh when address editing should
 * open automatically.
 */
package app.ui

import online.lihon.tiktok.R

class ShippingAddressModule(
    uiId: String,
    key: String
) : ProviderBinding<BillStateChecker>(BillStateChecker::class.java, uiId, key) {

    override fun buildComponents(context: OspVoCreationContext, node: BusinessObject): List<ListItem2> {
        val data = node as AddressBO
        val billInfoData = data.billInfoData ?: return emptyList()
        val checker = provider
        val isCombined = billInfoData.isCombined()
        // Without a provider the cells stay unchecked.
        val isSelectable: Boolean = checker?.isBillEligible(billInfoData) ?: false

        val items = mutableListOf<ListItem2>()

        val topBannerList = billInfoData.topBanners
        // The top divider appears only when there is no announcement and at least one top banner;
        // a null banner list counts as empty.
        val hasExtraBanners = billInfoData.announcement == null && topBannerList.orEmpty().isNotEmpty()
        if (hasExtraBanners) {
            items.add(
                BillDividerSpan(
                    0.0f,
                    R.attr.nn,
                    4,
                    moduleId = "shipping_address",
                    itemId = "shipping_address_top_span",
                    isBillSpan = true
                )
            )
        }

        // When the provider reports the bill visible, at most the top divider is returned.
        checker?.let { source ->
            if (source.isBillVisible()) return items
        }

        val host = context.callback

        val isAutoExpand = AutoOpenAddressEditConfig.isAutoOpenAddressEdit() ||
            AutoOpenAddressEditUkConfig.isAutoOpenAddressEditUk()

        // Auto-expansion needs either config flag, a bill that is not combined and a provider that
        // reports itself neither expanded nor loading.
        if (isAutoExpand && !isCombined
            && checker != null && !checker.isBillExpanded() && !checker.isBillLoading()
        ) {
            host?.postAction { }
            checker.refreshBillState()
        }

        val rawBillData = data.billInfoData

        if (rawBillData != null) {
            val addressSkuCell = OrderItemFactory.createItem(
                billInfoData = rawBillData,
                isCombinedSource = isCombined,
                displayType = DisplayType.DOUBLE_LINE
            )
            addressSkuCell.isChecked = isSelectable

            // A pickup-point address yields two cells, the second in updated format, wrapped in a
            // USPudoAddressItem. The third result field takes the updated cell when its isPrimary
            // is true, and a null isPrimary counts as false.
            val processed = if (rawBillData.pudoShippingAddress != null) {
                val skuCell2 = OrderItemFactory.createItem(
                    billInfoData = rawBillData,
                    isCombinedSource = isCombined,
                    displayType = DisplayType.DOUBLE_LINE,
                    isUpdatedFormatAddress = true
                )
                skuCell2.isChecked = isSelectable
                val addressCell = USPudoAddressItem(
                    defaultAddress = addressSkuCell,
                    updatedFormatAddress = skuCell2
                )
                val updated = if (skuCell2.isPrimary ?: false) skuCell2 else addressSkuCell
                ShippingLayoutResult(addressCell, addressSkuCell, updated)
            } else {
                // Without a pickup-point address one cell fills all three result fields.
                val addressCell = AddressCellModel(addressSkuCell)
                ShippingLayoutResult(addressCell, addressSkuCell, addressSkuCell)
            }

            // The layout result goes to the callback before the items are added; a null callback
            // skips this.
            host?.postAction { processed }

            items.add(processed.mainItem)

            // The instruction check uses processed.addressItem, and the instruction info comes
            // from the node's shippingAddress rather than the bill data.
            if (DeliveryInstructionConfigHolder.DELIVERY_INSTRUCTION_CONFIG.orderSubmitEnable
                && OrderItemFactory.isSelectable(processed.addressItem)
            ) {
                val instructionInfo = data.shippingAddress?.shippingAddress?.deliveryInstructionInfo
                items.add(DeliveryInstructionCell(deliveryInstructionInfo = instructionInfo))
            }

            // The bottom divider closes the section whenever bill data exists.
            items.add(
                BillDividerSpan(
                    0.0f,
                    R.attr.nn,
                    4,
                    moduleId = "shipping_address",
                    itemId = "shipping_address_bottom_span",
                    isBillSpan = true
                )
            )
        }

        return items
    }
}
