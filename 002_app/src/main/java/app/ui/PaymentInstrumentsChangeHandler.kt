/*
 * Handles "ec.payment.instruments_change_request" by finding the bridge for the request and
 * deriving amount, currency and country from the parsed checkout. It then wires tracking,
 * registers the bridge in CheckoutBlockRegistry under a new block id and binds the cashier
 * parameters to it. A missing bridge, checkout or total, or a blank currency, returns a failed
 * ApiCall with an "internal error" response. Otherwise it returns the ResultWrapper4 session as a
 * success.
 */
package app.ui

import kotlin.math.abs

class PaymentInstrumentsChangeHandler(
    private val store: CheckoutLookup,
): EcHandler {

    override fun getMethod(): String = "ec.payment.instruments_change_request"
    override fun handle(request: JsonRpcRequest): ApiCall<CheckoutResponse> {
        val bridge = store.find(request) ?: return  ApiCall.fail(errorResponse(request.id, "internal error"))

        val params = ShopifyParamsParser.parseChangeAddressParams(request.params)

        val checkout = params?.checkout
            ?: return ApiCall.fail(errorResponse(request.id, "internal error"))

        // Takes the first total of type "total" and formats its minor-unit amount as units.cents,
        // so 1205 becomes "12.05" and 7 becomes "0.07".
        val totalAmount = checkout.totals
            ?.firstOrNull { it.type == "total" }
            ?.amount ?.let { String.format("%d.%02d", it / 100, abs(it % 100)) }
            ?.takeIf { it.isNotBlank() }
            ?: return ApiCall.fail(errorResponse(request.id, "internal error"))

        // A null currency defaults to "USD", while a blank currency fails the request.
        val currency = (checkout.currency ?: "USD").takeIf { it.isNotBlank() }
            ?: return ApiCall.fail(errorResponse(request.id, "internal error"))

        // The country is the destination's non-blank country; otherwise the run block yields "US".
        val country = checkout.findDestination()?.addressCountry?.takeIf { it.isNotBlank() }
            ?: run{
                (checkout.currency ?: "USD").equals("USD", ignoreCase = true)
                "US"
            }

        val cashierParams = CashierRequestParams(
            serviceDomain = "https://payment.example",
            amount = totalAmount,
            currency = currency,
            country = country,
            productId = "MERCHANT_ID_PLACEHOLDER",
            rid = "shopify",
            fp = "shopify",
            appId = "APP_ID_PLACEHOLDER",
            forceFilterGooglePay = PipoConfig.refreshParamsConfig.forceFilterGooglePay,
        )
        val info = PaymentTracker.checkoutInfo(request)
        val payment = PaymentTracker.checkoutPayment(request)
        // The listener captures the checkout, payment and info read here and forwards each cashier
        // event, with them, to TrackerAgora.
        PaymentTracker.bindListener(request) { action, msg, data, eventCode ->
            TrackerAgora.onCashierEvent(checkout, payment, info, action, msg, data, eventCode)
        }
        val paymentInfo = PaymentTracker.checkoutPayment(request)
        val infoData = PaymentTracker.checkoutInfo(request)
        // For cart payments both the "ecp" tag and the info id are null; for other payments the
        // info id is still null when it is blank.
        val isCart = paymentInfo?.type == "cart"
        val trackParams = CashierTrackParams(
            PaymentTracker.commonParams(request, checkout),
            if (isCart) null else "ecp",
            if (isCart) null else infoData.infoId.takeIf { it.isNotBlank() },
        )
        // Register the bridge under a fresh block id together with its tracking parameters.
        val blockId = CheckoutBlockRegistry.idGenerator.incrementAndGet()
        // The entry is keyed by bridge, so a later request for the same bridge replaces this entry
        // and its blockId.
        CheckoutBlockRegistry.blocks[bridge] = CacheEntry8(blockId = blockId, payment = trackParams)

        val session = ResultWrapper4(request, checkout, bridge, blockId)

        bridge.bindState(cashierParams, session)

        return ApiCall.succeed(session)
    }
}
