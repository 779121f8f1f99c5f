/*
 * Turns a marketplace product-details result into a client param for one product, base plan and
 * offer. It looks up the product's details, then passes the offers to
 * ProductIdResolver.findMatchingOffer. Each outcome is reported once through reportResolution and
 * then delivered to the callback.
 */
package app.ui

import X._0Kl6

class MarketplaceRecoveryCallback(
    private val callback: _0Kl6<ResolutionResult>,
    private val clientParamInput: ClientParamResolutionInput,
) : MarketplaceListener {

    override fun onUpdate(update: MarketplaceUpdate) {}

    override fun onResult(result: DetailsSuccess) {
        // Once the callback is disposed, nothing is reported or delivered.
        if (callback.isDisposed) return
        if (!result.success) {
            val fail = ClientParam.EMPTY_MARKETPLACE_RESULT
            ProductIdResolver.reportResolution(clientParamInput, "sdk_recovery_failed", fail)
            callback.onSuccess(ClientParamFailure(fail))
            return
        }

        // A null details map is treated as empty, so the lookup falls through to
        // PRODUCT_DETAIL_NOT_FOUND.
        val detail = (result.productDetails ?: emptyMap())[clientParamInput.productId]
        if (detail == null) {
            val fail = ClientParam.PRODUCT_DETAIL_NOT_FOUND
            ProductIdResolver.reportResolution(clientParamInput, "sdk_recovery_failed", fail)
            callback.onSuccess(ClientParamFailure(fail))
            return
        }

        // Null offers become an empty list, which findMatchingOffer turns into OFFER_MATCH_FAILED.
        val offers = detail.subscriptionOffer ?: emptyList()
        val outcome = ProductIdResolver.findMatchingOffer(
            subscriptionOffers = offers,
            basePlanId = clientParamInput.basePlanId,
            offerId = clientParamInput.offerId,
            getOfferSdkPayload = detail::getOfferSdkPayload
        )
        // Failures also go through onSuccess, wrapped as ClientParamFailure, so the subscriber
        // receives every outcome as a value.
        when (outcome) {
            is OfferMatchSuccess -> {
                ProductIdResolver.reportResolution(clientParamInput, "sdk_recovery_success", null)
                callback.onSuccess(ClientParamSuccess(outcome.clientParam))
            }
            is PurchaseFailure -> {
                ProductIdResolver.reportResolution(clientParamInput, "sdk_recovery_failed", outcome.reason)
                callback.onSuccess(ClientParamFailure(outcome.reason))
            }
        }
    }
}
