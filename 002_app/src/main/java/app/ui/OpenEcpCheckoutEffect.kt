/*
 * Holds the data for the cart effect that starts the ECP checkout: a continue URL, an optional
 * amount and currency, a place-order session id, a click timestamp, optional session params and
 * fallback ad data. In this document's handler, amount and currency go to the cashier launch and
 * the rest go to the ECP launch. Equality, hashing and the string form all cover the same seven
 * fields, so two instances with equal fields compare equal.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData

class OpenEcpCheckoutEffect(
    val continueUrl: String,
    val amount: String?,
    val currency: String?,
    val placeOrderSessionId: String,
    val buttonClickTimestampMs: Long,
    val sessionParams: Map<String, String>?,
    val fallbackAdData: CommonAdData?,
) : CartEffect {
    /**
     * Compares fields in declaration order and returns false at the first mismatch; nullable
     * fields count as equal when both are null.
     */
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is OpenEcpCheckoutEffect -> false
            else -> {
                val n = other as OpenEcpCheckoutEffect
                if (continueUrl != n.continueUrl) {
                    false
                } else if (amount != n.amount) {
                    false
                } else if (currency != n.currency) {
                    false
                } else if (placeOrderSessionId != n.placeOrderSessionId) {
                    false
                } else if (buttonClickTimestampMs != n.buttonClickTimestampMs) {
                    false
                } else if (sessionParams != n.sessionParams) {
                    false
                } else {
                    fallbackAdData == n.fallbackAdData
                }
            }
        }

    /**
     * Folds every field with a multiplier of 31, in the same order as equals, and null fields add
     * 0, so equal instances get equal hashes.
     */
    override fun hashCode(): Int {
        val c: Int = continueUrl.hashCode()
        return (((((((c * 31 + (amount?.hashCode() ?: 0)) * 31 + (currency?.hashCode() ?: 0)) * 31 + placeOrderSessionId.hashCode()) * 31 + buttonClickTimestampMs.hashCode()) * 31) + (sessionParams?.hashCode() ?: 0)) * 31) + (fallbackAdData?.hashCode() ?: 0)
    }

    /**
     * Writes every field in declaration order inside "OpenEcpCheckout(...)".
     */
    override fun toString(): String =
        StringBuilderUtils.finish(
            StringBuilderUtils.obtain()
                .append("OpenEcpCheckout(continueUrl=")
                .append(continueUrl)
                .append(", amount=")
                .append(amount)
                .append(", currency=")
                .append(currency)
                .append(", placeOrderSessionId=")
                .append(placeOrderSessionId)
                .append(", buttonClickTimestampMs=")
                .append(buttonClickTimestampMs)
                .append(", sessionParams=")
                .append(sessionParams)
                .append(", fallbackAdData=")
                .append(fallbackAdData)
                .append(')')
        )
}
