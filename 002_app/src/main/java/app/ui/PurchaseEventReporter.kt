/*
 * Builds one flat analytics event for a payment panel and reports it. Session-wide parameters go
 * in first, then price-comparison and balance fields, then one block per product group: access
 * pass, subscription, and recharge and unlock. Each block has a presence flag, coupon types and a
 * detail array. Optional click, duration, action and selected-product fields follow. All values
 * are strings in an insertion-ordered map, so a later write to a key replaces a session parameter
 * of the same name.
 */
package app.ui

import Y.TierPriceComparator
import org.json.JSONArray
import org.json.JSONObject

object PurchaseEventReporter {

    fun reportPurchase(
        eventName: String,
        paymentContext: PaymentContext2,
        panelShowParams: PanelShowParams,
        flowId: String,
        defaultPayMethod: String,
        clickContext: ClickContext? = null,
        duration: Long? = null,
        actionType: String? = null
    ) {
        val paramBuilder = ParamBuilder()
        // 顶层字段
        val params = LinkedHashMap<String, String?>()

        // 通用参数
        MinisSession.schemaParserData?.let {
            val params2 = it.params
            params.putAll(params2)
        }
        // 通用参数
        params["flow_id"] = flowId
        // True only when external pay is enabled and some tier has a non-empty web price that
        // differs from its store price. Subscription prices are trimmed first and both must be
        // non-empty. Example: price "4.99" and web price "3.99" give true.
        val ifSamePrice = paymentContext.externalPayEnabled && (
            paymentContext.accessPassTiers.values.any { it.webPrice.isNotEmpty() && it.price != it.webPrice } ||
            paymentContext.subscriptionTiers.values.any { (it.webPrice?.trim().orEmpty()).let { w -> (it.price?.trim().orEmpty()).let { p -> w.isNotEmpty() && p.isNotEmpty() && p != w } } }
        )
        // The flag is inverted on purpose, because the key asks whether the prices are the same,
        // so a differing price reports "false".
        params["if_same_price"] = if (ifSamePrice) "false" else "true"
        params["bonus_cnt"] = "0"
        params["balance_cnt"] = (paymentContext.balanceCount ?: 0L).toString()

        // 分组判定
        val accessPassBeans = panelShowParams.beans.filter { it.isAccessPass }
        val rechargeAndUnlockBeans = panelShowParams.beans.filter { !it.isAccessPass }
        val hasAccessPass = accessPassBeans.isNotEmpty() && paymentContext.accessPassTiers.isNotEmpty()
        // Both bean groups are checked against the same accessPassTiers map. A group reports
        // "true" only if it has beans and that map is non-empty.
        val hasRechargeAndUnlock = rechargeAndUnlockBeans.isNotEmpty() && paymentContext.accessPassTiers.isNotEmpty()
        val hasSubscription = panelShowParams.plans.isNotEmpty() && paymentContext.subscriptionTiers.isNotEmpty()

        // access_pass 分组
        params["has_access_pass"] = if (hasAccessPass) "true" else "false"
        params["access_pass_coupon_type"] = PaymentAnalytics.couponType(accessPassBeans, paymentContext.accessPassTiers)
        params["access_pass_info_detail"] = PaymentAnalytics.accessPassDetail(panelShowParams.sortOrder, accessPassBeans, paymentContext.accessPassTiers)

        // subscription 分组
        params["has_subscription"] = if (hasSubscription) "true" else "false"

        // subscription_coupon_type：遍历各订阅 tier 的所有折扣字段，任一非空即记录对应渠道标识符
        val couponTypes = mutableSetOf<String>()
        for (plan in panelShowParams.plans) {
            // A plan with no matching subscription tier adds no coupon type and is skipped.
            val sub = paymentContext.subscriptionTiers[plan.planId] ?: continue
            PaymentAnalytics.addDiscountTypes(sub.discountInfo,    couponTypes)
            PaymentAnalytics.addDiscountTypes(sub.webDiscountInfo, couponTypes)
            // qcpx fallback（discount_info 与 web_discount_info 均未 applied 时）
            if (sub.discountInfo?.discountApplied != true &&
                sub.webDiscountInfo?.discountApplied != true
            ) {
                // The QCPX and business sources are added only when neither discount block is
                // applied. The set drops duplicates across plans and keeps insertion order. With
                // no sources the joined value is an empty string.
                if (listOf(sub.qcpxDiscountRate, sub.qcpxPrice,
                           sub.qcpxWebDiscountRate, sub.qcpxWebPrice).any { !it.isNullOrBlank() }) {
                    couponTypes.add(DiscountSource2.QCPX.analyticsValue)
                }
                // 业务侧优惠券
                if (!plan.businessCoupon.isNullOrBlank()) couponTypes.add(DiscountSource2.BUSINESS.analyticsValue)
            }
        }
        params["subscription_coupon_type"] = couponTypes.joinToString(",")

        // Only plans backed by a tier are listed. Only the exact sortOrder values "ascending" and
        // "descending" reorder them by tier price. Any other value, including null, keeps panel
        // order.
        val subscriptionPlansSorted: List<PlanItem> = panelShowParams.plans
            .filter { paymentContext.subscriptionTiers.containsKey(it.planId) }
            .let { list ->
                when (panelShowParams.sortOrder) {
                    "ascending"  -> list.sortedWith(TierPriceComparator(paymentContext.subscriptionTiers, 3))
                    "descending" -> list.sortedWith(TierPriceComparator(paymentContext.subscriptionTiers, 4))
                    else         -> list
                }
            }
        val subscriptionInfoDetail = JSONArray()
        for (plan in subscriptionPlansSorted) {
            val sub = paymentContext.subscriptionTiers[plan.planId] ?: continue
            // The QCPX price is used only when the regular discount is applied and a QCPX price
            // exists. Otherwise the store price is used, or "" when it is missing.
            val finalPrice = if (sub.discountInfo?.discountApplied == true && !sub.qcpxPrice.isNullOrEmpty())
                sub.qcpxPrice
            else
                sub.price ?: ""
            // A positive discountRate wins. Otherwise the first trimmed, non-empty value among the
            // QCPX rate, business coupon and web discount rate is used. Example: rate 0, QCPX " ",
            // coupon "20" gives "20".
            val discountRate = sub.discountInfo?.discountRate?.takeIf { it > 0 }?.toString()
                ?: listOf(sub.qcpxDiscountRate, plan.businessCoupon, sub.webPriceDiscountRate)
                    .firstNotNullOfOrNull { it?.trim()?.takeIf(String::isNotEmpty) }
            subscriptionInfoDetail.put(JSONObject().apply {
                put("original_price", sub.price ?: "")
                put("discount_rate",  discountRate ?: "")
                put("price",          finalPrice)
                put("currency",       sub.currency ?: "")
                put("product_name",   PaymentAnalytics.resolvePlanId(plan, sub))
            })
        }
        // The array is stored as its JSON text because every parameter value is a string.
        params["subscription_info_detail"] = subscriptionInfoDetail.toString()

        // recharge_and_unlock 分组
        params["has_recharge_and_unlock"] = if (hasRechargeAndUnlock) "true" else "false"
        params["recharge_and_unlock_coupon_type"] = PaymentAnalytics.couponType(rechargeAndUnlockBeans, paymentContext.accessPassTiers)
        params["recharge_and_unlock_info_detail"] = PaymentAnalytics.accessPassDetail(panelShowParams.sortOrder, rechargeAndUnlockBeans, paymentContext.accessPassTiers)

        params["pay_method"] = if (paymentContext.externalPayEnabled) "iap,external" else "iap"
        params["default_pay_method"] = defaultPayMethod

        // ==================== 点击上下文子参数 ====================
        clickContext?.let {
            // Click fields are written only for click events. qcpx_discount_rate is omitted
            // entirely when empty, not sent as "".
            params["selected_pay_method"] = it.payMethod
            params["selected_sku_type"] = it.skuType
            params["payment_currency"] = it.paymentCurrency
            params["payment_amount"] = it.paymentAmount.toString()
            params["has_qcpx_coupon"] = if (it.hasQcpxCoupon) "true" else "false"
            if (!it.qcpxDiscountRate.isNullOrEmpty()) params["qcpx_discount_rate"] = it.qcpxDiscountRate
        }
        duration?.let { params["duration"] = it.toString() }
        actionType?.let { params["action_type"] = it }

        // product_id / product_name：以用户实际点击/选中的商品写入
        paymentContext.selection?.let { sel ->
            val (productId, productName) = when (sel.productType) {
                // The id falls back from the tier's skuId to the selected tierId, then to "". The
                // name stays "" when the plan is no longer on the panel.
                ProductType.SUBSCRIPTION -> {
                    val plan  = panelShowParams.plans.find { it.planId == sel.tierId }
                    val subTier = paymentContext.subscriptionTiers[sel.tierId]
                    (subTier?.skuId ?: sel.tierId ?: "") to
                        (plan?.let { PaymentAnalytics.resolvePlanId(it, subTier) } ?: "")
                }
                ProductType.BEANS -> {
                    // A bean must match on both tierId and skuId. The access-pass tier is keyed by
                    // the bean tier id as a string. The name needs both bean and tier, and takes
                    // the bean's name unless it is empty, else the tier name.
                    val bean   = panelShowParams.beans.find { it.tierId == sel.beanTierId && it.skuId == sel.skuId }
                    val accessPassTier = sel.beanTierId?.let { paymentContext.accessPassTiers[it.toString()] }
                    (accessPassTier?.sku_id?.ifEmpty { null } ?: sel.beanTierId?.toString() ?: "") to
                        (bean?.let { accessPassTier?.let { t -> bean.productName?.ifEmpty { null } ?: t.tierName } } ?: "")
                }
            }
            params["product_id"] = productId
            params["product_name"] = productName
        }

        // The map is copied into the builder only once it is complete, so fields added after this
        // line would not be reported.
        paramBuilder.putAll2(params)

        val debugMsg = StringBuilderUtils.obtain().apply {
            append(eventName).append(", ")
            append(JsonParser2.toJson(paramBuilder.values))
        }
        StringBuilderUtils.release(debugMsg)

        // The builder's values are sent under the caller's event name as the final parameter set.
        val finalParams = paramBuilder.values
        AnalyticsBridge.report(eventName, finalParams)
    }
}
