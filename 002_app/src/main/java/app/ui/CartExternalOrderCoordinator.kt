/*
 * Turns an external checkout payload into an order session and an enriched checkout intent, in two
 * phases. prepareOrder and completeOrder both first round-trip the payload through JSON into a
 * CheckoutSession, and reject it unless it has an id, line items and totals. Each then copies the
 * base intent's pass-through map and adds order fields. prepareOrder asks the orders center for an
 * order id and logs start, success or failure tracking events. completeOrder hands an intent
 * carrying the given order id and a pay timestamp to the same center.
 */
package app.ui

import com.ss.android.ugc.aweme.ad.ecp.model.ShopifyEcpCheckout
import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutIntent
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model.CheckoutSession
import java.math.BigDecimal
import java.math.RoundingMode

internal class CartExternalOrderCoordinator {

    /**
     * Both phases use this field, so prepare and complete calls on one coordinator instance go to
     * the same orders center.
     */
    private val ordersCenter: OrdersV2Center = OrdersV2Center()

    /**
     * 用 [checkout] 合成 [CheckoutSession] 后同步下单，并上报准备下单的开始 / 成功 / 失败埋点。
     * 无法合成 session 时直接返回失败。
     */
    suspend fun prepareOrder(
        intent: CheckoutIntent,
        checkout: ShopifyEcpCheckout,
        commonParams: EcpCheckoutCommonParams,
    ): Result<Long> {
        // An unusable payload fails at once, before any tracking event is logged.
        val resolvedSession = synthesizeSession(checkout)
            ?: return Result.failure(IllegalStateException("ecp payload cannot synthesize session"))

        // The order id is not known yet, so order_id is written as an empty string and no pay time
        // is added.
        val completedIntent = buildCompletedIntent(
            baseIntent = intent,
            payload = checkout,
            session = resolvedSession,
            tiktokOrderId = "",
            needCompletePayTime = false
        )

        // Tracking is built from the caller's original pass-through map, not the enriched one
        // inside completedIntent.
        val trackingLogger = UcpTrackingLogger(intent.passThrough)
        val adData = UcpTrackingLogger.priceFormatter.createAdData(intent.passThrough)

        // 准备下单请求埋点
        trackingLogger.logPrepareOrderStart(
            productItem = adData,
            productId = "",
            externalProductId = commonParams.sourceTag.orEmpty(),
            shopifyVariantId = resolvedSession.id.orEmpty(),
            price = 0,
            priceCurrency = "",
            commonParams = commonParams,
            shopOrderId = ""
        )

        // onSuccess and onFailure only log and then return the same Result, so the caller gets the
        // center's outcome unchanged. The failure event's error message is the throwable's message
        // prefixed with PREPARE_ORDER_SYNC_FAILED::.
        val tiktokOrderId = ordersCenter.prepareToCompleteOrderSync(completedIntent, resolvedSession)
            .onSuccess {
                // 下单请求成功埋点
                trackingLogger.logPrepareOrderSuccess(
                    productItem = adData,
                    productId = "",
                    externalProductId = commonParams.sourceTag.orEmpty(),
                    shopifyVariantId = resolvedSession.id.orEmpty(),
                    price = 0,
                    priceCurrency = "",
                    commonParams = commonParams,
                    shopOrderId = ""
                )
                UcpLogger.logInfo("CartExternalOrderCoordinator", "prepareOrder: tiktokOrderId=$it checkoutId=${resolvedSession.id.orEmpty()}")
            }
            .onFailure { throwable ->
                // 下单请求失败埋点
                trackingLogger.logPrepareOrderFailure(
                    productItem = adData,
                    productId = "",
                    externalProductId = commonParams.sourceTag.orEmpty(),
                    externalProductIdError = "PREPARE_ORDER_SYNC_FAILED",
                    externalProductIdErrorMessage = "PREPARE_ORDER_SYNC_FAILED::${throwable.message.orEmpty()}",
                    shopifyVariantId = resolvedSession.id.orEmpty(),
                    price = 0,
                    priceCurrency = "",
                    commonParams = commonParams,
                    shopOrderId = ""
                )
                UcpLogger.logError("CartExternalOrderCoordinator", "prepareOrder: createOrder failed checkoutId=${resolvedSession.id.orEmpty()}", throwable)
            }

        return tiktokOrderId
    }

    suspend fun completeOrder(
        baseIntent: CheckoutIntent,
        payload: ShopifyEcpCheckout,
        externalOrderId: String,
    ): CheckoutIntent? {
        // Returns null, without dispatching anything, when the payload yields no valid session.
        val sessionCopy = synthesizeSession(payload)
            ?: run {
                UcpLogger.logError("CartExternalOrderCoordinator", "completeOrder: no usable session, skip", null)
                return null
            }

        // In this phase externalOrderId becomes order_id, and the current epoch milliseconds are
        // stamped as order_complete_pay_time.
        val completedIntent: CheckoutIntent = buildCompletedIntent(
            baseIntent = baseIntent,
            payload = payload,
            session = sessionCopy,
            tiktokOrderId = externalOrderId,
            needCompletePayTime = true
        )

        ordersCenter.dispatchCompleteOrder(completedIntent, sessionCopy)

        UcpLogger.logInfo("CartExternalOrderCoordinator", "completeOrder: dispatched orderId=$externalOrderId checkoutId=${sessionCopy.id.orEmpty()}")
        // The caller gets back the same enriched intent that was dispatched.
        return completedIntent
    }

    companion object {

        /**
         * 把 [payload] 序列化后解析为 [CheckoutSession]；缺 id / line_items / totals 任一项即视为不可用，返回 null。
         */
        private fun synthesizeSession(payload: ShopifyEcpCheckout?): CheckoutSession? {
            if (payload == null) return null
            // Only serialization is wrapped in runCatching, and a failure there becomes null.
            val serialized = runCatching { JsonParser4.toJson(false, false, false, payload) }.getOrNull()
            if (serialized == null) {
                UcpLogger.logError("CartExternalOrderCoordinator", "synthesizeSession: serialize failed", null)
                return null
            }
            val session = JsonParser4.fromJson(serialized, CheckoutSession::class.java)

            // For example, a session with id "abc" but an empty totals list is rejected. So is a
            // null parse result.
            val isSessionValid = !session?.id.isNullOrBlank() &&
                session?.lineItems?.isNotEmpty() == true &&
                session?.totals?.isNotEmpty() == true

            UcpLogger.logInfo("CartExternalOrderCoordinator", "synthesizeSession: valid=$isSessionValid id=${session?.id.orEmpty()}")

            return if (isSessionValid) session else null
        }

        /**
         * 在 [baseIntent] 的透传字段上补充订单信息，返回完成态的 [CheckoutIntent]。
         *
         * @param needCompletePayTime 为 true 时追加 `order_complete_pay_time` 字段；
         *   prepareOrder 阶段置 false 跳过。
         */
        private fun buildCompletedIntent(
            baseIntent: CheckoutIntent,
            payload: ShopifyEcpCheckout,
            session: CheckoutSession,
            tiktokOrderId: String,
            needCompletePayTime: Boolean
        ): CheckoutIntent {
            val firstProduct = baseIntent.items?.firstOrNull()

            // order_amount 取 totals 中 type=total 的金额（分 → 元），找不到时留空字符串。
            val orderAmount = session.totals
                ?.firstOrNull { it.type == "total" }
                ?.amount
                ?.toBigDecimal()
                ?.divide(BigDecimal(100), 2, RoundingMode.HALF_UP)
                ?.toPlainString()
                .orEmpty()

            val shippingAddress = ShippingAddressResolver.findStoredAddress(payload)

            // payment_type 取当前选中支付方式的类型
            val paymentType = PaymentTypeResolver.findSelectedPaymentType(payload)

            // LinkedHashMap keeps the pass-through entries in their original order. Keys set below
            // overwrite pass-through values of the same name, and a null pass-through map starts
            // the copy empty.
            val extra = LinkedHashMap<String, String>(baseIntent.passThrough ?: emptyMap())
            extra["order_id"] = tiktokOrderId
            // Worked example: a total amount of 12345 becomes "123.45" and 5 becomes "0.05". With
            // no total entry the value is an empty string, but the key is still written.
            extra["order_amount"] = orderAmount
            extra["checkout_type"] = "ecp_checkout"
            extra["page_name"] = "ecp_checkout"
            if (needCompletePayTime) {
                extra["order_complete_pay_time"] = System.currentTimeMillis().toString()
            }
            // payment_type and the product ids are added only when present, so any pass-through
            // values under those keys otherwise stay in the map.
            paymentType?.let { extra["payment_type"] = it }
            // Only the first item of the base intent is used, and blank ids are treated like
            // missing ones.
            firstProduct?.let { item ->
                val sku = item.productId?.ifBlank { null }
                if (sku != null) extra["external_product_id"] = sku
                val sv = item.variantId?.ifBlank { null }
                if (sv != null) extra["shopify_variant_id"] = sv
            }
            // 地址序列化失败时不写入 shipping_address
            if (shippingAddress != null) {
                // The address is stored in the map as a JSON string.
                runCatching { JsonParser4.toJson(true, false, true, shippingAddress) }
                    .onSuccess { extra["shipping_address"] = it }
            }

            UcpLogger.logInfo(
                            "CartExternalOrderCoordinator", buildString {
                                append("buildCompletedIntent: orderId=")
                                append(tiktokOrderId)
                                append(" amount=")
                                append(orderAmount)
                                append(" paymentType=")
                                append(paymentType.orEmpty())
                                append(" hasShippingAddress=")
                                append(shippingAddress != null)
                            }
                        )
            // copy keeps the base intent's other fields and swaps in the new pass-through map.
            return baseIntent.copy(passThrough = extra)
        }
    }

}
