/*
 * Works with subscription marketplace data and keeps no state of its own. fetchProductDetails
 * turns backend purchase options into price keys, builds a product-details request and hands the
 * reply to MarketplaceFetchCallback. resolveClientParam returns a cached client param, an
 * immediate failure, or a ProductObservableSource query for a single product. findMatchingOffer
 * selects an offer and reads its SDK payload. The two report methods log outcomes through
 * PlanManagerAdapter.
 */
package app.ui

import X._06vx
import com.bytedance.android.livesdk.iap.IapSubscriptionProduct
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.model.VipSubscriptionPrice
import com.ss.android.ugc.aweme.model.VipSubscriptionPurchaseOption
import com.ss.android.ugc.aweme.utils.JsonParseUtils

object ProductIdResolver {

    /** Price key from a backend price, or null if its product id or base plan id is empty. */
    fun toProductKey(price: VipSubscriptionPrice?): PriceKey? {
        if (price == null) return null
        val productId = price.mpProductId
        if (productId.isEmpty()) return null
        val basePlanId = price.basePlanId
        if (basePlanId.isEmpty()) return null
        // The promotion offer id is not checked, so it may be empty, and keys that differ only in
        // it stay distinct.
        return PriceKey(productId, basePlanId, price.promotionOfferId)
    }

    /**
     * All six maps are empty; this is the result handed back when no product id remains.
     */
    fun emptyPriceResult(): MarketplacePriceResult = MarketplacePriceResult(
        basePlanLabels = emptyMap(),
        basePlanPrices = emptyMap(),
        priceGroupPurchasePriceMicros = emptyMap(),
        priceOfferPricings = emptyMap(),
        priceGroupCurrencies = emptyMap(),
        priceGroupCurrencyAmounts = emptyMap()
    )

    /** Async: queries product details for the options' price keys. No product id left → empty result + metrics. */
    fun fetchProductDetails(
        billingInfo: BillingInfo?,
        merchantId: String,
        purchaseOptions: List<VipSubscriptionPurchaseOption>,
        callback: (MarketplacePriceResult) -> Unit,
    ) {
        // The serialized form is not used; a failure only yields a placeholder text.
        runCatching { JsonParseUtils.toJson(purchaseOptions) }.getOrElse { err ->
            "<serialization-failed: ${err.message}>"
        }

        // A null price counts as an empty base plan id, so options without a price are dropped.
        val validBillingOptions = purchaseOptions.filter { option ->
            (option.price?.basePlanId ?: "").isNotEmpty()
        }

        // Options with the same product, base plan and promotion offer collapse into one key. For
        // example, two (p1, monthly, "") options give a single key.
        val allPriceKeys = validBillingOptions.mapNotNull { toProductKey(it.price) }.distinct()
        // Keys (p1, monthly, "") and (p1, yearly, "") give ["p1"].
        val uniqueProductIds = allPriceKeys.map { it.productId }.distinct()

        // Currency code per price key; keys without a currency code are left out.
        val productKeysToOfferMap = validBillingOptions.mapNotNull { option ->
            val key = toProductKey(option.price) ?: return@mapNotNull null
            val currencyCode = option.price?.localCurrencyCode.orEmpty()
            // If two options share a key, toMap keeps the currency code of the later one.
            if (currencyCode.isEmpty()) null else key to currencyCode
        }.toMap()

        val pricingInput = SubscriptionMarketplacePricingInput(
            productIds = uniqueProductIds,
            keys = allPriceKeys,
            keyToCurrencyCode = productKeysToOfferMap
        )

        val productIdsWithBasePlan = uniqueProductIds.filter { it.isNotEmpty() }.distinct()

        // This is reached when no option has both a product id and a base plan id. A zero-count
        // failed prefetch is reported and the empty result is returned synchronously, without a
        // query.
        if (productIdsWithBasePlan.isEmpty()) {
            reportPrefetch(resultCount = 0, success = false, clientParam = ClientParam.PRODUCT_DETAIL_NOT_FOUND)
            callback(emptyPriceResult())
            return
        }

        val request = MarketplaceRequest(
            merchantId = merchantId,
            productIds = productIdsWithBasePlan,
            productType = "subs"
        )

        runCatching { JsonParseUtils.toJson(productIdsWithBasePlan) }.getOrElse { err ->
            "<serialization-failed: ${err.message}>"
        }

        // Logs the product-details request, with the product ids serialized through
        // IapEventTracker.gson.
        val builder = EventParamsBuilder()
        builder.put("merchant_id", request.merchantId)
        builder.put("product_id_list", GsonProtectorUtils.toJson(IapEventTracker.gson, request.productIds))
        builder.put("product_type", request.productType)
        builder.append("biz_line", "subscription")
        builder.append("option_type", "subscription")
        EventReporter.onEvent("pgc_iap_get_product_details_request", builder.params)

        // When billingInfo is null, no query runs and callback is not called from here.
        billingInfo?.queryProductDetails(
            request,
            MarketplaceFetchCallback(productIdsWithBasePlan, callback, pricingInput)
        )
    }

    /**
     * The event's merchantId slot carries the client param's value, not a merchant id. The page
     * code is fixed and the other codes are blank.
     */
    fun reportPrefetch(resultCount: Int, success: Boolean, clientParam: ClientParam?) {
        PlanManagerAdapter.reportMarketplaceEvent(
            event = "marketplace_price_fetch",
            status = if (success) "success" else "failure",
            purePageCode = "marketplace_prefetch",
            skCode = "",
            entitlementCode = "",
            subscriptionCode = "",
            merchantId = clientParam?.value,
            resultCount = resultCount
        )
    }

    /**
     * The input's entry point, product, base plan and offer ids fill the page, sk, entitlement and
     * subscription slots. The failure reason's value goes in merchantId and is null on success or
     * cache hit.
     */
    fun reportResolution(
        input: ClientParamResolutionInput,
        status: String,
        clientParam: ClientParam?
    ) {
        PlanManagerAdapter.reportMarketplaceEvent(
            event = "client_param_resolution",
            status = status,
            purePageCode = input.entryPoint,
            skCode = input.productId,
            entitlementCode = input.basePlanId,
            subscriptionCode = input.offerId,
            merchantId = clientParam?.value
        )
    }

    /**
     * Picks the first offer whose base plan id and offer id both equal the inputs, with null ids
     * read as empty. An offerId of "" therefore matches an offer that has no offer id.
     */
    fun findMatchingOffer(
        subscriptionOffers: List<IapSubscriptionProduct>,
        basePlanId: String,
        offerId: String,
        getOfferSdkPayload: (String, String) -> String?
    ): OfferMatchResult {
        val offer = subscriptionOffers.find {
            (it.basePlanId ?: "") == basePlanId &&
                (it.offerId ?: "") == offerId
        } ?: return PurchaseFailure(ClientParam.OFFER_MATCH_FAILED)

        // The payload is looked up by the matched offer's ids. A null or empty payload yields
        // EMPTY_SDK_PAYLOAD.
        val clientParam = getOfferSdkPayload(
            offer.basePlanId ?: "",
            offer.offerId ?: ""
        ).orEmpty()

        if (clientParam.isEmpty()) {
            return PurchaseFailure(ClientParam.EMPTY_SDK_PAYLOAD)
        }

        return OfferMatchSuccess(clientParam, offer)
    }

    /**
     * Checks run in order: cached param, then product id, then a marketplace request.
     */
    fun resolveClientParam(
        billingInfo: BillingInfo?,
        merchantId: String,
        input: ClientParamResolutionInput
    ): _06vx<ResolutionResult> {
        val raw = input.cachedClientParam.orEmpty()
        // A non-empty cached param is returned as a success, and no request is built.
        if (raw.isNotEmpty()) {
            reportResolution(input, "cache_hit", null)
            return _06vx.LJIJJLI(ClientParamSuccess(raw))
        }

        // With no product id there is nothing to query, so this fails at once as
        // PRODUCT_DETAIL_NOT_FOUND.
        if (input.productId.isEmpty()) {
            val fail = ClientParam.PRODUCT_DETAIL_NOT_FOUND
            reportResolution(input, "sdk_recovery_failed", fail)
            return _06vx.LJIJJLI(ClientParamFailure(fail))
        }

        val request = MarketplaceRequest(
            merchantId = merchantId,
            productIds = listOf(input.productId),
            productType = "subs"
        )
        // The single-product request and the input are handed to ProductObservableSource, wrapped
        // by _06vx.LJII.
        return _06vx.LJII(
            ProductObservableSource(
                billingInfo = billingInfo,
                request = request,
                input = input,
            )
        )
    }
}
