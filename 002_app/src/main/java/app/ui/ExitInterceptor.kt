/*
 * Decides whether leaving checkout should be blocked by a retention popup, and shows it.
 * interceptExit first checks the shown-count cap and every InterceptStrategy. It then derives
 * coupon, shipping and free-return flags from the session totals and the intent's item snapshots.
 * A stored override can replace those flags. The resulting PopupRequest2 goes through
 * DialogFactoryRegistry, and only a dialog that reports it was shown raises shownCount, which is
 * the only state kept between calls.
 */
package app.ui

/**
 * 统一退出拦截器。
 *
 * 退出行为与 [InterceptStrategy] 解耦：
 * - 频控[frequencyCap]：是否还有触发机会（每个拦截器最多弹 1 次）
 * - 过滤策略：任一 [InterceptStrategy] 不通过则不弹
 * - 弹窗列表：满足条件时展示哪些弹窗（优惠券弹窗 + 运费险弹窗 + 退货弹窗）
 */
class ExitInterceptor {
    val frequencyCap: Int = 1
    /**
     * Holds every InterceptStrategy entry; as a Set, the order in which they are checked is not
     * defined by this code.
     */
    val strategies: Set<InterceptStrategy> = InterceptStrategy.entries.toSet()
    /**
     * Raised only when a dialog's show() returns true, so failed attempts do not use up the single
     * allowed popup.
     */
    var shownCount: Int = 0

    /**
     * 尝试拦截用户退出意图，展示挽留弹窗。
     *
     * @param context 拦截上下文（含 session/intent）。
     * @return `true` 表示弹窗已成功展示，调用方应阻止退出；
     *         `false` 表示当前场景无需弹窗，调用方正常退出。
     */
    fun interceptExit(context: CheckoutContext): Boolean {
        // ── 频控：shownCount >= frequencyCap 时不再弹 ───────────────────────────────
        if (shownCount >= frequencyCap) {
            return false
        }

        // ── 过滤策略 ─────────────────────────────────────────────────────────────────
        for (strategy in strategies) {
            val pass = strategy.pass(context)
            // One failing strategy ends the call with false and leaves shownCount unchanged.
            if (!pass) {
                return false
            }
        }

        // ── 构建弹窗条件（基于客观状态） ─────────────────────────────────────────
        val state = context.session
        val intent = context.intent
        val items = intent?.items.orEmpty()
        val lineItemSnapshots =
            items
                .mapNotNull { ctx ->
                    ctx
                        .productSnapshot
                }

        // 优惠券弹窗：totals 中存在非零优惠行，或聚合开关开启时聚合优惠金额 > 0。
        val nonZeroDiscountRow =
            state
                ?.totals
                ?.any { total ->
                    val normalized = total.type?.orEmpty()?.lowercase().orEmpty()
                    val excluded =
                        DiscountAmountCalculator
                            .getExcludedTotalTypes()
                            .contains(normalized)
                    // A row counts only when its lowercased type is in the excluded-type set and
                    // its amount, as Int, is non-zero. Example: type "Discount" with amount -300
                    // counts. A null type, a null amount or amount 0 does not.
                    excluded && total.amount?.toInt()?.let { it != 0 } ?: false
                }
                ?: false
        val aggregationEnabled = DiscountConfigHolder.config.enable
        val aggregatedDiscountAmount =
            if (aggregationEnabled) {
                // The aggregated amount is only computed when the config switch is on; otherwise
                // it is 0 and cannot make hasCouponCode true.
                DiscountAmountCalculator.computeDiscountAmount(state)
            } else {
                0
            }
        val hasCouponCode = nonZeroDiscountRow || aggregatedDiscountAmount > 0

        // 运费险弹窗：totals 中首个运费类型行的 amount <= 0 → 免运费
        val isFreeShipping =
            state?.totals?.firstOrNull {
                it.type?.lowercase().orEmpty() in DiscountAmountCalculator.shippingTotalTypes
            }?.amount?.let { it <= 0 } ?: false
        val hasFreeReturnShipping =
            lineItemSnapshots.any { snapshot -> snapshot.isFreeReturn }

        val retentionOverride = getRetentionPopupOverride()
        // The override replaces the computed flags. The L1 variants fix the coupon and shipping
        // flags but keep the computed free-return flag, L2 forces only the promotion dialog, and
        // L3 turns all three off.
        val (showCouponDialog, showShippingDialog, showPromotionDialog) =
            when (retentionOverride) {
                RetentionPopupOverride.DEFAULT -> Triple(hasCouponCode, isFreeShipping, hasFreeReturnShipping)
                RetentionPopupOverride.L1_COUPON_ONLY -> Triple(true, false, hasFreeReturnShipping)
                RetentionPopupOverride.L1_SHIPPING_ONLY -> Triple(false, true, hasFreeReturnShipping)
                RetentionPopupOverride.L1_COUPON_AND_SHIPPING -> Triple(true, true, hasFreeReturnShipping)
                RetentionPopupOverride.L2 -> Triple(false, false, true)
                RetentionPopupOverride.L3 -> Triple(false, false, false)
            }

        // A missing or non-numeric "protocol_type" pass-through value yields null.
        val protocolType = intent?.passThrough?.get("protocol_type")?.toIntOrNull()

        // ── 构建参数 ─────────────────────────────────────────────────────────────────
        val popupRequest =
            PopupRequest2(
                context.context,
                showCouponDialog = showCouponDialog,
                showShippingDialog = showShippingDialog,
                showPromotionDialog = showPromotionDialog,
                protocolType = protocolType,
                callback = context.callback,
            )

        // ── 按顺序遍历注册表，首个非 null 即生效 ─────────────────────────────────────
        for (factory in DialogFactoryRegistry.factories) {
            // The first factory that returns a dialog decides the outcome. Its show() result is
            // returned even when false, and later factories are not tried.
            val dialog = factory.create(popupRequest) ?: continue
            val shown = dialog.show()
            if (shown) shownCount++
            return shown
        }

        // Reached when no factory produced a dialog, so the exit goes ahead.
        return false
    }

    private fun getRetentionPopupOverride(): RetentionPopupOverride {
        val stored =
            KeyValueStore4.getString(
                "ucp_demo.checkout.retention_popup_override",
                RetentionPopupOverride.DEFAULT.storageValue,
            )
        // A stored value that matches no storageValue falls back to DEFAULT, the same as an absent
        // key.
        return RetentionPopupOverride.entries.find { it.storageValue == stored }
            ?: RetentionPopupOverride.DEFAULT
    }
}
