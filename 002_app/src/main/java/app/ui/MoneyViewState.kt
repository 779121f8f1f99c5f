/*
 * Holds an amount and currency code and renders them as text, or as a dashed placeholder when the
 * amount is null.
 */
package app.ui

import java.io.Serializable
import java.math.BigDecimal

public data class CheckoutMoneyViewState(
    val amount: BigDecimal?,
    val currencyCode: String?,
) : Serializable {
    public fun formatted(): String {
        if (amount == null) {
            return DashFormatter.wrapWithDashes(currencyCode)
        }
        return CurrencyFormatUtils.formatAmount(
            currencyCode = currencyCode,
            amountInCents = amount,
            centsToAmountDivisor = 1,
        ).displayText
    }
}
