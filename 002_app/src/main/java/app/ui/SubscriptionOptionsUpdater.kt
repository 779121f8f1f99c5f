/*
 * Recomputes the plan list and call-to-action label of the options panel fragment each time it is
 * invoked with a subscription response, a requested base plan, price maps and a page state. It
 * drops options that have no base plan id and, unless auto-renew was canceled, the plan the user
 * is currently on. It then settles on one selected plan and sends any change back to the
 * fragment's view model. Finally it binds the panel through the fragment's builder and asks
 * ViewStateBuilder.resolveDisplayPrice for the button's price.
 */
package app.ui

import com.ss.android.ugc.aweme.model.VipSubscriptionDetailResponse
import com.ss.android.ugc.aweme.series.vip.fragment.SeriesVipSubscriptionOptionsPanelFragment

/**
 * Refreshes the purchase options panel and the call-to-action text of
 * [SeriesVipSubscriptionOptionsPanelFragment] when its inputs change.
 */
class SubscriptionOptionsUpdater(
    val fragment: SeriesVipSubscriptionOptionsPanelFragment,
) : (Any?, VipSubscriptionDetailResponse?, String, Map<PriceKey, String>, List<PlanPriceItem>, PageState?) -> Unit {

    override fun invoke(
        source: Any?,
        response: VipSubscriptionDetailResponse?,
        basePlanId: String,
        productToPriceMap: Map<PriceKey, String>,
        priceStrings: List<PlanPriceItem>,
        pageState: PageState?,
    ) {
        // A null response leaves the panel and the button exactly as they were.
        if (response == null) {
            return
        }
        val detail = response.detail
        val skuId = detail?.skuId ?: ""
        // The current plan is found by its skuId. A missing or unmatched skuId gives an empty base
        // plan id, so the filter below excludes nothing.
        val currentOption = response.subsOptions.firstOrNull { it.price?.skuId == skuId }
        val currentBasePlanId = currentOption?.price?.basePlanId ?: ""
        val allOptions = response.subsOptions.filter { !it.price?.basePlanId.isNullOrEmpty() }
        val eligibleOptions = if (pageState == PageState.AUTO_RENEW_CANCELED) {
            allOptions
        } else {
            allOptions.filter { it.price?.basePlanId != currentBasePlanId }
        }
        // With nothing left to offer, neither the panel nor the button is touched.
        if (eligibleOptions.isEmpty()) return

        val autoSelectedBasePlan = ListUtils3.firstOrNull(eligibleOptions)?.price?.basePlanId ?: ""
        // The requested plan is kept only if it is still eligible; otherwise the first eligible
        // option wins. Example: a request for "b" with eligible plans [a, c] resolves to "a".
        val resolvedBasePlanId = if (basePlanId.length > 0 &&
            eligibleOptions.any { it.price?.basePlanId == basePlanId }
        ) basePlanId else autoSelectedBasePlan

        // Only a choice that differs from the request is sent to the view model, so an already
        // valid selection does not call selectPlan again.
        if (resolvedBasePlanId.length > 0 && basePlanId != resolvedBasePlanId) {
            fragment.viewModel().selectPlan(resolvedBasePlanId)
        }

        // Keyed by base plan id, so a later item with the same id replaces an earlier one, and
        // items without a subscription price share the empty key.
        val priceStringsMap: Map<String, String> = priceStrings.associate {
            (it.subscriptionPrice?.basePlanId ?: "") to
                (it.displayPrice?.takeIf { ds -> ds.isNotEmpty() } ?: it.fallbackPrice ?: "")
        }
        val usdPricesMap: Map<String, String> = priceStrings.associate {
            (it.subscriptionPrice?.basePlanId ?: "") to (it.fallbackPrice ?: "")
        }

        fragment.optionsLayout?.let { panel ->
            fragment.panelBuilder.bind(
                panel = panel,
                eligibleOptions = eligibleOptions,
                selectedBasePlanId = resolvedBasePlanId,
                optionBackgroundUrl = response.purchaseOptionBackgroundImg,
                productToPriceMap = priceStringsMap,
                usdPricesMap = usdPricesMap,
                onPlanSelected = { newBasePlanId ->
                    fragment.viewModel().selectPlan(newBasePlanId)
                },
            )
        }

        val priceText = ViewStateBuilder.resolveDisplayPrice(
            response = response,
            selectedBasePlanId = resolvedBasePlanId,
            priceStrings = priceStrings,
            productToPriceMap = productToPriceMap,
        )

        val action = if (pageState == PageState.AUTO_RENEW_CANCELED) {
            ButtonAction.REACTIVATE
        } else {
            ButtonAction.CONTINUE
        }

        fragment.ctaTextView?.let { cta ->
            cta.text = if (priceText.length > 0) {
                // Whenever a price is known, the continue label is used, even in the reactivate
                // state.
                fragment.getString(R.string.subscription_continue_with_price, priceText, "")
            } else {
                when (action) {
                    ButtonAction.REACTIVATE -> fragment.getString(R.string.subscription_reactivate)
                    else -> fragment.getString(R.string.subscription_continue_with_price, "", "")
                }
            }
        }
    }
}
