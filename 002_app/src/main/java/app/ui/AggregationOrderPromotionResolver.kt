package app.ui

/**
 * [GiftGroupingContract] 对应的聚合订单构建。
 *
 * aggregationOrderType 为 true 且 shopOrderFlag 为 false 时，合并所有 bill group 的 shipment groups，
 * 若其中存在有 promotions 的有效 SKU，则输出最后一个 bill group 的副本；
 * 否则输出选中的 bill group（其 shipment group 的 SKU 有 promotions 时）。
 */
class AggregationOrderPromotionResolver(key: String, label: String) :
    ProviderBinding(GiftGroupingContract::class.java, key, label) {
    /**
     * Non-aggregation orders emit the selected bill group only. Aggregation orders emit one merged
     * group, and only when shopOrderFlag is explicitly false.
     */
    override fun build(
        context: OspVoCreationContext,
        bo: BusinessObject,
    ): List<Any> {
        val m = provider as PaymentOrderSource? ?: return emptyList()
        val paymentState = m.getPaymentState() ?: return emptyList()

        val res = mutableListOf<Any>()
        if (!paymentState.aggregationOrderType) {
            // 选中的 bill group 及其 shipment group
            val pair = paymentState.groupAndShipment
            if (pair != null) {
                val first = pair.first
                val second = pair.second
                if (second != null) {
                    val sku = second.sku
                    // Both halves of the pair must be present and the SKU must carry promotions.
                    // Otherwise the list stays empty.
                    if (sku != null && sku.promotions.isNotEmpty() && first != null) {
                        first.pageConfig = context.layoutConfig
                        res.add(first)
                    }
                }
            }
            return res
        }
        // A null shopOrderFlag also returns empty. Only an explicit false continues.
        if (paymentState.shopOrderFlag != false) {
            return res
        }
        val billGroups = paymentState.billGroups ?: return res

        // The copy carries the merged result, so eligibility is recorded on it rather than on the
        // entry in billGroups.
        val lastGroup = billGroups.lastItem()?.copy() ?: return res

        // 收集所有 shipment groups
        val validGroups = mutableListOf<LogisticSelection>()
        // Null bill groups are skipped. Every shipment group is kept, including ones with invalid
        // SKUs. Validity and promotions only decide eligibility.
        billGroups.forEach { group ->
            group ?: return@forEach
            group.shipmentGroups?.forEach { sg ->
                validGroups.add(sg)
                sg.skus.forEach { sku ->
                    if (!sku.isInvalid() && sku.promotions.isNotEmpty()) {
                        lastGroup.isEligible = true
                    }
                }
            }
        }

        if (!lastGroup.isEligible) {
            return res
        }

        // 使用复制出来的 lastGroup，并覆盖整合后的 shipmentGroups
        val groupResult = lastGroup.copy(shipmentGroups = validGroups)
        groupResult.isEligible = true
        groupResult.pageConfig = context.layoutConfig
        res.add(groupResult)
        return res
    }
}
