package com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.checkout.payment

import app.ui.SerializedName

/**
 * Pipo 刷新参数配置
 */
data class CheckoutPipoRefreshParamsConfig(
    @SerializedName("host") val host: String = "https://fp.payments.example",
    @SerializedName("merchant_id") val merchantId: String = "MERCHANT_ID_PLACEHOLDER",
    @SerializedName("country_or_region") val countryOrRegion: String = "US",
    @SerializedName("currency") val currency: String = "USD",
    @SerializedName("partner_platform") val partnerPlatform: String = "shopify",
    @SerializedName("google_pay_gateway") val googlePayGateway: String = "shopify",
    @SerializedName("google_pay_gateway_merchant_id") val googlePayGatewayMerchantId: String = "GATEWAY_MERCHANT_ID_PLACEHOLDER",
    @SerializedName("need_mock") val needMock: Boolean = false,
    @SerializedName("force_filter_google_pay") val forceFilterGooglePay: Boolean = true,
    @SerializedName("amount_in_cents") val amountInCents: Int = 1,
)
