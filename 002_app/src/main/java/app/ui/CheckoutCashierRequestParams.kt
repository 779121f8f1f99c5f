/*
 * An immutable bundle of cashier request settings: host, merchant, amount, Google Pay gateway,
 * mock and filter flags, checkout id and optional billing address. copy() allows per-call
 * overrides.
 */
package app.ui

data class CheckoutCashierRequestParams(
    val host: String,
    val merchantId: String,
    val countryOrRegion: String,
    val amount: String,
    val currency: String,
    val partnerPlatform: String,
    val googlePayGateway: String,
    val googlePayGatewayMerchantId: String,
    val needMock: Boolean,
    val forceFilterGooglePay: Boolean,
    val checkoutId: String,
    val isAcpScene: Boolean,
    val billingAddress: BillingAddress?,
)
