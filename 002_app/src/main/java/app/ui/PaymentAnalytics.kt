/*
 * Turns the payment panel state and the chosen SKU into analytics values: a ClickContext for a
 * purchase click, a comma-joined list of discount types, and a JSON array of bean prices.
 * buildClickContext reads the tier maps in PaymentContext. Subscriptions are keyed by tierId and
 * beans by the token amount string, the same key scheme SkuSelector uses, so a selection made
 * there resolves here. Price strings from the tier info go through parsePrice. A missing tier
 * yields an empty currency and a zero amount rather than an error. The object keeps no state of
 * its own.
 */
package app.ui

import com.ss.android.ugc.aweme.minis.model.payment.MinisTierInfo
import com.ss.android.ugc.aweme.minis.model.payment.subscription.DiscountInfo
import com.ss.android.ugc.aweme.minis.model.payment.subscription.InnerGetSubscriptionTierInfoResponseData
import org.json.JSONArray
import org.json.JSONObject

internal object PaymentAnalytics {

    /**
     * Keeps only digits and dots before parsing, so "$4.99" gives 4.99. Null, blank, or a string
     * with no number left gives null, which callers turn into 0.0.
     */
    fun parsePrice(s: String?): Double? {
        if (s.isNullOrBlank()) return null
        return s.replace("[^0-9.]".toRegex(), "").toDoubleOrNull()
    }

    fun buildClickContext(
        ctx: PaymentContext,
        panel: PanelShowParams,
        sel: SkuSelection,
    ): ClickContext {
        val beanProducts = panel.beanProducts
        // An access pass is still a BEANS product. AccessPassChecker decides from the selection
        // and the panel's bean list which of the two labels it gets.
        val skuType = when (sel.skuType) {
            ProductType.SUBSCRIPTION -> "subscription"
            ProductType.BEANS -> if (AccessPassChecker.isAccessPassSelection(sel, beanProducts)) {
                "access_pass"
            } else {
                "recharge_and_unlock"
            }
        }
        val payMethod = when (ctx.payMethod) {
            PayMethod.IAB -> "iap"
            PayMethod.WEB_PAY -> "external"
        }

        // 解析支付币种和金额
        val (currency, amount) = when (sel.skuType) {
            ProductType.SUBSCRIPTION -> {
                val subData = ctx.subscriptionData[sel.tierId]
                if (subData == null) {
                    "" to 0.0
                } else {
                    val isWeb = ctx.payMethod == PayMethod.WEB_PAY
                    val hasDiscount = subData.discountInfo?.discountApplied == true
                    // Web pay prefers web prices. A discounted price is used whenever
                    // discountApplied is true, whatever the discount's source. Empty QCPX strings
                    // fall back, while webPrice and price fall back only when null.
                    val priceStr = if (isWeb) {
                        if (hasDiscount) {
                            subData.qcpxWebPrice.takeIf { !it.isNullOrEmpty() }
                                ?: subData.webPrice
                                ?: subData.price
                        } else {
                            subData.webPrice ?: subData.price
                        }
                    } else {
                        if (hasDiscount) {
                            subData.qcpxPrice.takeIf { !it.isNullOrEmpty() }
                                ?: subData.price
                        } else {
                            subData.price
                        }
                    }
                    (subData.currency ?: "") to (parsePrice(priceStr) ?: 0.0)
                }
            }
            ProductType.BEANS -> {
                // Bean tiers are keyed by the token amount as a string, e.g. tokenAmount 100 looks
                // up "100".
                val info = ctx.minisTierInfos[sel.tokenAmount?.toString()]
                if (info == null) {
                    "" to 0.0
                } else {
                    val isWeb = ctx.payMethod == PayMethod.WEB_PAY
                    // An empty webPrice falls back to the store price.
                    val priceStr = if (isWeb && info.webPrice.isNotEmpty()) info.webPrice else info.price
                    (info.currency to (parsePrice(priceStr) ?: 0.0))
                }
            }
        }

        // 判断 QCPX 优惠券
        var hasCoupon = false
        var couponRate: String? = null
        // The coupon is reported only for subscriptions whose applied discount comes from QCPX.
        // The rate is the discount's numeric rate, then the trimmed qcpxDiscountRate, then the
        // matching plan item's developerDiscountRate, and stays null if all are missing.
        if (sel.skuType == ProductType.SUBSCRIPTION) {
            val subData = ctx.subscriptionData[sel.tierId]
            if (subData != null) {
                val discount = subData.discountInfo
                if (discount != null && discount.discountApplied && discount.discountSource() == DiscountSource.QCPX) {
                    hasCoupon = true
                    couponRate = discount.discountRate?.toString()
                        ?: subData.qcpxDiscountRate?.trim()
                        // 兜底：按 tierId 从 planItems 中查 developerDiscountRate
                        ?: panel.planItems.firstOrNull { planItem ->
                            planItem.tierId == sel.tierId
                        }?.developerDiscountRate
                }
            }
        }

        return ClickContext(
            selectedPayMethod = payMethod,
            selectedSkuType = skuType,
            paymentCurrency = currency,
            paymentAmount = amount,
            hasQcpxCoupon = hasCoupon,
            qcpxDiscountRate = couponRate,
        )
    }

    /**
     * 取 plan id：customPlanId ?: basePlanId ?: tierId
     */
    fun resolvePlanId(
        plan: PlanItem,
        subData: InnerGetSubscriptionTierInfoResponseData?,
    ): String {
        // An empty customPlanId counts as missing, but basePlanId is taken as soon as it is
        // non-null, even if it is empty.
        return plan.customPlanId.takeIf { !it.isNullOrEmpty() }
            ?: subData?.basePlanId
            ?: plan.tierId
    }

    fun buildDiscountTypes(
        beanProducts: List<BeanProduct>,
        minisTierInfos: Map<String, MinisTierInfo>,
    ): String {
        // The set keeps insertion order and drops repeats, so each type appears once in first-seen
        // order. For example, QCPX on one product and BUSINESS on the next gives the two analytics
        // values joined by a comma. No applied discounts gives "".
        val types = mutableSetOf<String>()
        for (product in beanProducts) {
            // Products without tier info are skipped and add no types.
            val info = minisTierInfos[product.tokenAmount.toString()] ?: continue
            addDiscountTypes(info.discountInfo, types)
            addDiscountTypes(info.webDiscountInfo, types)
        }
        return types.joinToString(",")
    }

    private fun addDiscountTypes(
        discountInfo: DiscountInfo?,
        types: MutableSet<String>
    ) {
        // Returning here when the info is null or not applied lets discountInfo be used as
        // non-null below. A NONE source adds nothing.
        if (discountInfo?.discountApplied != true) return
        when (discountInfo.discountSource()) {
            DiscountSource.QCPX -> types.add(DiscountSource.QCPX.analyticsValue)
            DiscountSource.BUSINESS -> types.add(DiscountSource.BUSINESS.analyticsValue)
            DiscountSource.NONE -> {}
        }
    }

    fun buildPriceJson(
        sortOrder: String,
        beanProducts: List<BeanProduct>,
        minisTierInfos: Map<String, MinisTierInfo>,
    ): String {
        val sorted = when (sortOrder) {
            "ascending" -> beanProducts.sortedByDescending { it.tokenAmount }
            "descending" -> beanProducts.sortedBy { it.tokenAmount }
            else -> beanProducts  // 未配置排序类型时保持接口原始顺序，不做排序
        }

        val array = JSONArray()
        for (product in sorted) {
            val key = product.tokenAmount.toString()
            val info = minisTierInfos[key] ?: continue

            // A rate must be above zero to count. The store discount wins over the web discount,
            // then the trimmed webPriceDiscountRate is used. An empty string is written when none
            // applies.
            val discountRate = info.discountInfo?.discountRate
                ?.takeIf { it > 0 }?.toString()
                ?: info.webDiscountInfo?.discountRate
                    ?.takeIf { it > 0 }?.toString()
                ?: info.webPriceDiscountRate.trim()
                    .takeIf { it.isNotEmpty() }

            array.put(JSONObject().apply {
                put("original_price", info.price)
                put("discount_rate", discountRate ?: "")
                put("price", info.price)
                put("currency", info.currency)
                // Falls back to the tier name when the product has no name.
                put("product_name", product.productName.takeIf { !it.isNullOrEmpty() } ?: info.tierName)
            })
        }

        return array.toString()
    }
}
