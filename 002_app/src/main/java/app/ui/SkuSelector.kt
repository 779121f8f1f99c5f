/*
 * Picks which SKU the payment panel preselects. It tries subscription plans, regular bean packs
 * and access-pass packs in an order set by the panel's sort order, and returns the first that
 * yields a match. Plans are sorted by price and bean packs by token amount. Only items with tier
 * info in the supplied maps can be chosen, so missing data moves the choice to the next strategy
 * or to null. The object also reads the current Mini App name from MinisSession and formats it as
 * a bracketed, length-limited label.
 */
package app.ui

import com.ss.android.ugc.aweme.minis.model.payment.MinisTierInfo
import com.ss.android.ugc.aweme.minis.model.payment.subscription.InnerGetSubscriptionTierInfoResponseData

internal object SkuSelector {

    fun selectSkuSelection(
        panel: PanelShowParams,
        tierInfos: Map<String, MinisTierInfo>,
        subscriptionData: Map<String, InnerGetSubscriptionTierInfoResponseData>,
    ): SkuSelection? {
        // 按排序方向决定优先级顺序
        val priority = if (panel.sortOrder == "ascending") {
            listOf(SelectionStrategy.REGULAR_BEANS, SelectionStrategy.ACCESS_PASS, SelectionStrategy.SUBSCRIPTION)
        } else {
            listOf(SelectionStrategy.SUBSCRIPTION, SelectionStrategy.REGULAR_BEANS, SelectionStrategy.ACCESS_PASS)
        }
        for (strategy in priority) {
            val result = when (strategy) {
                SelectionStrategy.SUBSCRIPTION -> selectSubscriptionSelection(panel, subscriptionData)
                SelectionStrategy.REGULAR_BEANS -> selectBeansSelection(
                    panel.sortOrder, panel.beanProducts.filter { !it.isAccessPass }, tierInfos, usePassEndTime = false
                )
                SelectionStrategy.ACCESS_PASS -> selectBeansSelection(
                    panel.sortOrder, panel.beanProducts.filter { it.isAccessPass }, tierInfos, usePassEndTime = true
                )
            }
            if (result != null) return result
        }
        return null
    }

    private fun selectSubscriptionSelection(
        panel: PanelShowParams,
        subscriptionData: Map<String, InnerGetSubscriptionTierInfoResponseData>,
    ): SkuSelection? {
        val planItems = panel.planItems
        if (planItems.isEmpty() || subscriptionData.isEmpty()) return null
        val sortedPlans = when (panel.sortOrder) {
            "ascending" -> planItems.sortedBy { getPriceValue(it.tierId, subscriptionData) }
            "descending" -> planItems.sortedByDescending { getPriceValue(it.tierId, subscriptionData) }
            else -> planItems  // 未配置排序类型时保持原始顺序
        }
        // Sorting happens before the membership check, so the chosen plan is the cheapest
        // (ascending) or dearest (descending) plan that has tier data. Stable sorting keeps equal
        // prices in list order.
        val bestPlan = sortedPlans.find { it.tierId in subscriptionData }
        return bestPlan?.let {
            SkuSelection(it.tierId, ProductType.SUBSCRIPTION, developerDiscountRate = it.developerDiscountRate)
        }
    }

    fun selectBeansSelection(
        sortOrder: String,
        products: List<BeanProduct>,
        tierInfos: Map<String, MinisTierInfo>,
        usePassEndTime: Boolean,
    ): SkuSelection? {
        if (products.isEmpty() || tierInfos.isEmpty()) return null
        val sortedProducts = when (sortOrder) {
            "ascending" -> products.sortedBy { it.tokenAmount }
            "descending" -> products.sortedByDescending { it.tokenAmount }
            else -> products  // 未配置排序类型时保持接口原始顺序，后续由 tierInfos.containsKey 过滤决定选中项
        }
        // Takes the first product in the sorted order whose amount has tier info. For example,
        // amounts 50, 100 and 200 with info only for "100" and "200" give 100 under ascending.
        val bestProduct = sortedProducts.find { it.tokenAmount.toString() in tierInfos }
        return bestProduct?.let { tokenProduct ->
            SkuSelection(
                tierInfos[tokenProduct.tokenAmount.toString()]?.tierId,
                ProductType.BEANS,
                tokenProduct.tokenType,
                tokenProduct.tokenAmount,
                accessPassEndTime = if (usePassEndTime) tokenProduct.accessPassEndTime else null,
            )
        }
    }

    fun getPriceValue(tierId: String, subscriptionData: Map<String, InnerGetSubscriptionTierInfoResponseData>): Double {
        return subscriptionData[tierId]?.let { data ->
            val price = if (data.discountInfo?.discountApplied == true && !data.qcpxPrice.isNullOrEmpty()) data.qcpxPrice else data.price
            price?.toDoubleOrNull()
        } ?: Double.MAX_VALUE
    }

    // 从 MinisSession 取当前 Mini App 名称（优先元信息中的名称，回退 schema 参数中的名称）
    fun currentMinisName(): String {
        // Blank names count as missing, so a blank meta name falls through to the schema name.
        // Returns "" when neither has a name.
        MinisSession.minisMeta?.name?.takeIf { it.isNotBlank() }?.let { return it }
        MinisSession.schemaParserData?.tiktokMinisParams?.minisName?.takeIf { it.isNotBlank() }?.let { return it }
        return ""
    }

    // 格式化 Mini App 名称
    fun formatMinisName(): String {
        val name = currentMinisName()
        if (name.isEmpty()) return ""
        // Counts code points so characters outside the basic plane are never split. Names over 10
        // code points keep the first 10 plus "...", e.g. "ABCDEFGHIJKL" gives "[ABCDEFGHIJ...]".
        // An empty name returns "" without brackets.
        val count = name.codePointCount(0, name.length)
        val truncated = if (count > 10) {
            val endIndex = name.offsetByCodePoints(0, 10)
            name.substring(0, endIndex) + "..."
        } else {
            name
        }
        return "[$truncated]"
    }
}
