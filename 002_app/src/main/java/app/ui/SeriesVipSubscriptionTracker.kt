/*
 * Builds analytics events for the series VIP subscription page from subscription details and plan
 * lists. Page clicks and marketplace stages are collected into flat parameters and sent to the
 * injected event service, and the event is dropped when that service is absent. Purchase
 * confirmation and purchase detail work out discount fields from the selected plan and pass them
 * to PaywallTracker. mapSubscribeStatus supplies the status label used by the click event.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.SeriesCategory
import com.ss.android.ugc.aweme.model.VipSubscriptionDetail
import com.ss.android.ugc.aweme.model.VipSubscriptionPurchaseOption
import com.ss.android.ugc.aweme.model.VipSubscriptionStatus
import kotlinx.collections.immutable.toImmutableList

object SeriesVipSubscriptionTracker {
    const val DEFAULT_VALUE = 0

    /**
     * A null detail sends a null status and a null subscribed type. Collection fields are added
     * only when they are not null.
     */
    fun reportDramaPageClick(
        enterFrom: String,
        detail: VipSubscriptionDetail?,
        clickPosition: String,
        collectionId: Long?,
        collectionPosition: Int?,
    ) {
        val status = mapSubscribeStatus(detail?.status)
        // Empty and expired statuses give no subscribed type, so an expired subscription reports
        // "expired" with a null subscribed_type.
        val subscribedType = detail
            ?.takeIf { it.status != VipSubscriptionStatus.SUBSCRIPTION_STATUS_EMPTY &&
                it.status != VipSubscriptionStatus.SUBSCRIPTION_STATUS_EXPIRED }
            ?.let { it.cycle.toCycleString() }

        val path = EventParamsBuilder().apply {
            putString("enter_from", enterFrom)
            putString("subscribe_status", status)
            putString("subscribed_type", subscribedType)
            putString("click_position", clickPosition)
            collectionId?.let { putLong(it, "collection_id") }
            collectionPosition?.let { putString("collection_position", it.toString()) }
        }.values
        // When no inject service is available, the event is skipped without error.
        MiniDramaETInjectServiceHolder.getETInjectService()?.onEventV3(
            "drama_subscription_page_click",
            path,
        )
    }

    /**
     * Logs a confirmation with fixed half-paywall, non-batch and non-auto-renew flags, and with
     * discount fields taken from the plan whose basePlanId equals selectedPlanId.
     */
    fun reportPurchaseConfirmation(
        isCanContactCS: Boolean,
        enterFrom: String,
        clickPosition: String,
        selectedPlanId: String?,
        plansToDisplay: List<VipSubscriptionPurchaseOption>?,
        originContext: SubscriptionCallback?,
    ) {
        val selectedPlan = plansToDisplay?.find { it.price?.basePlanId == selectedPlanId }
        // isHit asks whether any offered plan carries a discount, and isPlanHit asks whether the
        // selected one does. When no plan matches, isPlanHit is false.
        val isHit = plansToDisplay?.any { !it.price?.discountPriceInUsd.isNullOrEmpty() } == true
        val isPlanHit = !selectedPlan?.price?.discountPriceInUsd.isNullOrEmpty()
        val discountPlanType = selectedPlan?.cycleType?.toCycleString()
        // An empty discount falls back to the full USD price: a discount of "" with a price of
        // "4.99" gives "4.99", and a discount of "2.99" gives "2.99".
        val discountPriceUsd = selectedPlan?.let { plan ->
            plan.price?.discountPriceInUsd?.takeIf { it.isNotEmpty() } ?: plan.price?.priceInUsd
        }
        // Plans without a cycle type are skipped, and an empty result becomes null instead of an
        // empty list.
        val paywallStyle = plansToDisplay
            ?.mapNotNull { it.cycleType?.toCycleString() }
            ?.toImmutableList()
            ?.takeIf { it.isNotEmpty() }

        PaywallTracker.logEvent(
            "collection_in_app_purchase_confirmation",
            enterFrom = enterFrom,
            clickPosition = clickPosition,
            isFromPaywall = false,
            isCanContactCS = isCanContactCS,
            originContext = originContext,
            limitedOfferId = PaywallClickSource.DRAMA_SUBS_DETAIL_PAGE.key,
            platform = "mobile",
            isBatchPurchase = false,
            isAutoRenew = false,
            limitedOfferType = SeriesCategory.MINI_DRAMA,
            params = PaywallParams(
                paywallType = "half",
                paywallStyle = paywallStyle,
            ),
            originPriceUsd = selectedPlan?.price?.priceInUsd?.takeIf { it.isNotEmpty() },
            source = "short_drama",
            isDiscountHit = if (isHit) "1" else "0",
            isDiscountPlanHit = if (isPlanHit) "1" else "0",
            discountPlanType = discountPlanType,
            discountPriceUsd = discountPriceUsd,
        )
    }

    /**
     * Stage, result and entry point are always sent. Empty ids, a null or empty failure reason and
     * a null product count are left out of the parameters.
     */
    fun reportMarketplaceEvent(
        stage: String,
        result: String,
        entryPoint: String,
        productId: String,
        basePlanId: String,
        offerId: String,
        failureReason: String? = null,
        productCount: Int? = null,
    ) {
        val path = EventParamsBuilder().apply {
            putString("stage", stage)
            putString("result", result)
            putString("entry_point", entryPoint)
            if (productId.isNotEmpty()) {
                putString("product_id", productId)
            }
            if (basePlanId.isNotEmpty()) {
                putString("base_plan_id", basePlanId)
            }
            if (offerId.isNotEmpty()) {
                putString("offer_id", offerId)
            }
            failureReason?.takeIf { it.isNotEmpty() }?.let {
                putString("failure_reason", it)
            }
            productCount?.let {
                putString("product_count", it.toString())
            }
        }.values
        MiniDramaETInjectServiceHolder.getETInjectService()?.onEventV3(
            "client_series_subscription_marketplace",
            path,
        )
    }

    /**
     * Follows the same selection and discount logic as reportPurchaseDetail's confirmation
     * counterpart, and also sends isFirstPurchase as false and discountPercentage only when it is
     * positive, so 0 is dropped and 30 becomes "30".
     */
    fun reportPurchaseDetail(
        enterFrom: String,
        selectedPlanId: String,
        filteredPlans: List<VipSubscriptionPurchaseOption>?,
    ) {
        // When no basePlanId equals selectedPlanId, the plan-specific fields come out null or
        // false.
        val selectedPlan = filteredPlans?.find { it.price?.basePlanId == selectedPlanId }
        val isHit = filteredPlans?.any { !it.price?.discountPriceInUsd.isNullOrEmpty() } == true
        val isPlanHit = !selectedPlan?.price?.discountPriceInUsd.isNullOrEmpty()
        val discountPlanType = selectedPlan?.cycleType?.toCycleString()
        val discountPriceUsd = selectedPlan?.let { plan ->
            plan.price?.discountPriceInUsd?.takeIf { it.isNotEmpty() } ?: plan.price?.priceInUsd
        }
        val paywallStyle = filteredPlans
            ?.mapNotNull { it.cycleType?.toCycleString() }
            ?.toImmutableList()
            ?.takeIf { it.isNotEmpty() }

        PaywallTracker.reportPurchaseDetailWithParams(
            isFromPaywall = false,
            enterFrom = enterFrom,
            limitedOfferId = PaywallClickSource.DRAMA_SUBS_DETAIL_PAGE.key,
            isBatchPurchase = false,
            paywallParams = PaywallParams(
                paywallType = "half",
                paywallStyle = paywallStyle,
            ),
            isDiscountHit = if (isHit) "1" else "0",
            isDiscountPlanHit = if (isPlanHit) "1" else "0",
            discountPlanType = discountPlanType,
            discountPriceUsd = discountPriceUsd,
            isAutoRenew = false,
            isFirstPurchase = false,
            originPriceUsd = selectedPlan?.price?.priceInUsd?.takeIf { it.isNotEmpty() },
            discountPercentage = selectedPlan?.discountPercentage
                ?.takeIf { it > 0 }
                ?.toString(),
        )
    }

    /**
     * The four known statuses map to event labels. A null status or any other value returns null.
     */
    fun mapSubscribeStatus(status: VipSubscriptionStatus?): String? {
        return when (status) {
            VipSubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE -> "subscribed"
            VipSubscriptionStatus.SUBSCRIPTION_STATUS_CANCELLED -> "cancelled"
            VipSubscriptionStatus.SUBSCRIPTION_STATUS_EXPIRED -> "expired"
            VipSubscriptionStatus.SUBSCRIPTION_STATUS_EMPTY -> "unsubscribed"
            else -> null
        }
    }
}
