/*
 * Builds cashier request parameters and currency values from the refresh-params config.
 * getCurrencyCode normalizes the configured currency with a USD fallback.
 * buildCashierRequestParams copies config fields into a new request, and withOverrides patches
 * selected fields on an existing one. The CheckoutSession helpers derive a session currency and a
 * formatted total price.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model.CheckoutSession
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.checkout.payment.CheckoutPipoRefreshParamsConfig

const val DEFAULT_INT = 0

/**
 * A configured " usd " becomes "USD"; an empty or whitespace-only value falls back to "USD".
 */
internal fun getCurrencyCode(): String {
    val currency = refreshParamsConfig()
        .currency
        .trim()
        .uppercase()
    return currency.ifEmpty { "USD" }
}

/**
 * contractMobile receives the config amount in minor units, formatted as plain text with 100 as
 * currencyConfigLength, and serviceCharge receives the normalized currency code.
 */
internal fun buildCashierRequestParams(isAcpScene: Boolean): CheckoutCashierRequestParams {
    return CheckoutCashierRequestParams(
        promotional = refreshParamsConfig().host,
        bankCode = refreshParamsConfig().merchantId,
        bankAccountNo = refreshParamsConfig().countryOrRegion,
        contractMobile = CurrencyFormatUtils.format(
            currencyCode = getCurrencyCode(),
            minorUnits = refreshParamsConfig().amountInCents,
            currencyConfigLength = 100
        ).plainText,
        serviceCharge = getCurrencyCode(),
        buyerId = refreshParamsConfig().partnerPlatform,
        paymentBarrier = refreshParamsConfig().googlePayGateway,
        merchantId = refreshParamsConfig().googlePayGatewayMerchantId,
        // The debug switch forces the demo config on; otherwise the remote mock flag decides.
        useDemoPaymentConfig = if (UcpDemoDebug.store.getString("ucp_demo.checkout_payment_use_row", "false") == "true") {
            // Only the exact stored string "true" forces this on; any other value, including the
            // "false" default, defers to needMock.
            true
        } else {
            refreshParamsConfig().needMock
        },
        enableTradePayDemoMode = refreshParamsConfig().forceFilterGooglePay,
        tradePayDemoRedirectParams = "",
        isAcpScene = isAcpScene,
        extra = null
    )
}

internal fun refreshParamsConfig(): CheckoutPipoRefreshParamsConfig {
    return PipoConfig.lazyConfig.value
}

/**
 * A null contractMobile or tradePayDemoRedirectParams keeps the current value, so this helper
 * cannot clear those two. bankAccountNo and extra default to their current values, but passing
 * extra as null does clear it.
 */
internal fun CheckoutCashierRequestParams.withOverrides(
    contractMobile: String? = null,
    bankAccountNo: String = this.bankAccountNo,
    tradePayDemoRedirectParams: String? = null,
    extra: CashierRequestExtra? = this.extra
): CheckoutCashierRequestParams {
    return copy(
        bankAccountNo = bankAccountNo,
        contractMobile = contractMobile ?: this.contractMobile,
        tradePayDemoRedirectParams = tradePayDemoRedirectParams ?: this.tradePayDemoRedirectParams,
        extra = extra
    )
}

/**
 * Also works on a null session. A missing, empty or whitespace currency falls back to
 * getCurrencyCode, which in turn falls back to USD.
 */
internal fun CheckoutSession?.normalizeCurrency(): String {
    return this?.currency
        ?.trim()
        .orEmpty()
        .uppercase()
        .ifEmpty {
            getCurrencyCode()
        }
}

/**
 * Uses the first totals entry whose type is exactly "total". If totals is missing, no entry
 * matches, or the amount is null, it returns null instead of formatting a zero amount.
 */
internal fun CheckoutSession.getTotalPrice(): FormattedAmount? {
    val price = totals.orEmpty()
        .firstOrNull { total ->
            total.type == "total"
        }
        ?.amount
        ?: return null
    return CurrencyFormatUtils.format(
        currencyCode = normalizeCurrency(),
        minorUnits = price,
        currencyConfigLength = 100
    )
}
