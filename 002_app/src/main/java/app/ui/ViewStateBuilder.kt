/*
 * Builds the subscription page UI state from a server response, a page state, the selected base
 * plan and the localized price strings. The header, plan selector and buttons are each chosen by a
 * when over the four PageState values, so adding a state means updating every block. Option
 * filtering and the price maps are built the same way as in SubscriptionOptionsUpdater. Both files
 * share resolveDisplayPrice to pick the price text.
 */
package app.ui

import com.ss.android.ugc.aweme.model.VipSubscriptionDetailResponse
import java.util.Currency

/**
 * Converts [VipSubscriptionDetailResponse] into a [SeriesVipSubscriptionPageUiState].
 */
object ViewStateBuilder {

    const val DEFAULT_INDEX = 0

    @JvmStatic
    fun createPanelModel(
        response: VipSubscriptionDetailResponse,
        state: PageState,
        selectedBasePlanId: String,
        priceStrings: List<PlanPriceItem>,
        productToPriceMap: Map<PriceKey, String>,
    ): SeriesVipSubscriptionPageUiState {

        val detail = response.detail

        // ── Header ──────────────────────────────────────────────────────────

        val planName: String? = when (state) {
            // A plan name is shown only while the relevant timestamp lies in the future.
            // Timestamps are treated as epoch seconds, since current millis are divided by 1000
            // before comparing.
            PageState.NEW_USER,
            PageState.EXPIRED -> null

            PageState.ACTIVE_SUBSCRIBER -> {
                if (detail == null) {
                    null
                } else {
                    val autoRenewTime = detail.autoRenewTime
                    // A zero or negative value means no renewal time is set, so no name is shown.
                    if (autoRenewTime <= 0L) {
                        null
                    } else if (autoRenewTime <= System.currentTimeMillis() / 1000L) {
                        null
                    } else {
                        val skuId = detail.skuId ?: ""
                        val matched = response.subsOptions.firstOrNull { it.price?.skuId == skuId }
                        // An empty title counts as missing and yields null.
                        matched?.title?.takeIf { it.isNotEmpty() }
                    }
                }
            }

            // Follows the same rule as the active branch, but checks expiredTime instead of
            // autoRenewTime.
            PageState.AUTO_RENEW_CANCELED -> {
                if (detail == null) {
                    null
                } else {
                    val expiredTime = detail.expiredTime
                    if (expiredTime <= 0L) {
                        null
                    } else if (expiredTime <= System.currentTimeMillis() / 1000L) {
                        null
                    } else {
                        val skuId = detail.skuId ?: ""
                        val matched = response.subsOptions.firstOrNull { it.price?.skuId == skuId }
                        matched?.title?.takeIf { it.isNotEmpty() }
                    }
                }
            }
        }

        // Pairs a status string resource with an optional timestamp; a non-positive time becomes
        // null.
        val (statusTextResId, statusTimestamp) = when (state) {
            PageState.NEW_USER -> Pair(R.string.subscription_new_user_hint, null)

            PageState.EXPIRED -> {
                val ts = detail?.expiredTime?.takeIf { it > 0L }
                Pair(R.string.subscription_range_expired_hint, ts)
            }

            PageState.ACTIVE_SUBSCRIBER -> {
                val ts = detail?.autoRenewTime?.takeIf { it > 0L }
                // An active subscriber without a renewal time gets no status text at all. The
                // other states keep their text and only pass a null time.
                if (ts == null) Pair(null, null) else Pair(R.string.subscription_expiration, ts)
            }

            PageState.AUTO_RENEW_CANCELED -> {
                val ts = detail?.expiredTime?.takeIf { it > 0L }
                Pair(R.string.subscription_auto_renew_canceled_hint, ts)
            }
        }

        val header = SeriesVipHeaderUiState(
            planName = planName,
            backgroundImageUrl = response.cardBackgroundImg,
            statusTextResId = statusTextResId,
            statusTimestamp = statusTimestamp,
        )

        // ── Plan selector ────────────────────────────────────────────────────

        val eligibleOptions = response.subsOptions.filter {
            // Options without a base plan id cannot be selected, so they are left out of the
            // selector and of the upgrade check.
            !it.price?.basePlanId.isNullOrEmpty()
        }

        // The display price is used unless it is empty, then the fallback price. Duplicate base
        // plan ids keep the last item.
        val priceStringsMap = priceStrings.associate {
            (it.subscriptionPrice?.basePlanId ?: "") to
                (it.displayPrice?.takeIf { ds -> ds.isNotEmpty() } ?: it.fallbackPrice ?: "")
        }

        val usdPricesMap = priceStrings.associate {
            (it.subscriptionPrice?.basePlanId ?: "") to (it.fallbackPrice ?: "")
        }

        // Only new and expired users get a plan selector; current and canceled subscribers get
        // null.
        val planSelector: SeriesVipPlanSelectorUiState? = when (state) {
            PageState.NEW_USER,
            PageState.EXPIRED -> SeriesVipPlanSelectorUiState(
                subscriptionOptions = eligibleOptions,
                selectedBasePlanId = selectedBasePlanId,
                optionBackgroundUrl = response.purchaseOptionBackgroundImg,
                productToPriceMap = priceStringsMap,
                usdPricesMap = usdPricesMap,
            )

            else -> null
        }

        // ── Buttons ──────────────────────────────────────────────────────────

        val displayPrice = resolveDisplayPrice(
            response = response,
            selectedBasePlanId = selectedBasePlanId,
            priceStrings = priceStrings,
            productToPriceMap = productToPriceMap,
        )

        val (primaryButton, secondaryButton) = when (state) {
            PageState.NEW_USER,
            PageState.EXPIRED -> Pair(
                ActionButtonModel(
                    action = ButtonAction.CONTINUE,
                    labelResId = R.string.subscription_continue_with_price,
                    price = displayPrice,
                ),
                null,
            )

            PageState.ACTIVE_SUBSCRIBER -> {
                val currentSkuId = detail?.skuId ?: ""
                val currentOption = response.subsOptions.firstOrNull { it.price?.skuId == currentSkuId }
                val currentBasePlanId = currentOption?.price?.basePlanId ?: ""
                // With a known current plan, a change is allowed if any other eligible plan
                // exists; otherwise more than one eligible plan is required. Example: eligible [a,
                // b] with current a gives true, while eligible [a] with current a gives false.
                val hasUpgrade = if (currentBasePlanId.length > 0) {
                    eligibleOptions.isNotEmpty() && eligibleOptions.any {
                        it.price?.basePlanId != currentBasePlanId
                    }
                } else {
                    eligibleOptions.size > 1
                }
                val changePlan = ActionButtonModel(
                    action = ButtonAction.CHANGE_PLAN,
                    labelResId = R.string.subscription_change_plan,
                    enabled = hasUpgrade,
                )
                val cancelRenew = ActionButtonModel(
                    action = ButtonAction.CANCEL_AUTO_RENEW,
                    labelResId = R.string.subscription_cancel_auto_renew,
                    enabled = true,
                )
                Pair(changePlan, cancelRenew)
            }

            PageState.AUTO_RENEW_CANCELED -> Pair(
                ActionButtonModel(
                    action = ButtonAction.REACTIVATE,
                    labelResId = R.string.subscription_reactivate,
                ),
                null,
            )
        }

        // Entitlements are passed through from the response unchanged.
        return SeriesVipSubscriptionPageUiState(
            pageState = state,
            header = header,
            planSelector = planSelector,
            entitlements = response.entitlements,
            primaryButton = primaryButton,
            secondaryButton = secondaryButton,
        )
    }

    // ─── helpers ────────────────────────────────────────────────────────────

    /**
     * Picks the price text for the selected plan: the localized price string first, then the
     * store price, then the USD price with its currency symbol.
     */
    @JvmStatic
    fun resolveDisplayPrice(
        response: VipSubscriptionDetailResponse,
        selectedBasePlanId: String,
        priceStrings: List<PlanPriceItem>,
        productToPriceMap: Map<PriceKey, String>,
    ): String {
        // The eligible list is recomputed here, so this helper depends only on its arguments and
        // not on any built UI state.
        val eligibleOptions = response.subsOptions.filter {
            !it.price?.basePlanId.isNullOrEmpty()
        }

        val defaultOption = eligibleOptions.firstOrNull {
            it.price?.basePlanId == selectedBasePlanId
        }

        // If the selected plan has no discounted USD price, or no option matches the selection,
        // the first eligible option's discounted USD price is used instead. That option can be a
        // different plan, and an empty string is used when it has no such price.
        val defaultPriceInUsd = defaultOption?.price?.discountPriceInUsd
            ?: run {
                val first = ListUtils3.firstOrNull(eligibleOptions)
                first?.price?.let { it.discountPriceInUsd ?: "" }
                    ?: (ListUtils3.firstOrNull(eligibleOptions)?.price?.priceInUsd ?: "")
            }

        // The localized price is matched by selected base plan id. An empty displayPrice falls
        // back to fallbackPrice, and no match gives an empty string.
        val selectedPrice = priceStrings
            .firstOrNull { it.subscriptionPrice?.basePlanId == selectedBasePlanId }

        val displayString = selectedPrice
            ?.displayPrice?.takeIf { it.isNotEmpty() }
            ?: selectedPrice?.fallbackPrice
            ?: ""

        // The store price is looked up by the product key built from the selected option's price.
        // When no option matches the selection, the result is empty.
        val fallbackString = defaultOption?.price
            ?.let { MarketplacePricing.toProductKey(it) }
            ?.let { productToPriceMap[it] }
            ?: ""

        // The first non-empty source wins: the localized string, then the store price, then USD.
        // Example: if both text sources are empty and the USD price is "4.99", the result is the
        // USD symbol followed by 4.99. The symbol follows the default locale, so it may read as
        // "$" or "US$".
        return when {
            displayString.isNotEmpty() -> displayString
            fallbackString.isNotEmpty() -> fallbackString
            defaultPriceInUsd.isNotEmpty() -> {
                val symbol = Currency.getInstance("USD").symbol
                "$symbol$defaultPriceInUsd"
            }
            else -> ""
        }
    }
}
