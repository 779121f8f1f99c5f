/*
 * Optional pre-risk JSON parameters and billing address, both null by default.
 */
package app.ui

import org.json.JSONObject

data class CashierDataExtras(
    val preRiskParams: JSONObject? = null,
    val billingAddress: CashierBillingAddress? = null
)
