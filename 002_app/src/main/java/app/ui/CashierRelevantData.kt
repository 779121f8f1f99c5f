/*
 * Groups values the cashier screen needs; every field defaults to null or false, so an instance
 * can be built from whatever is known and extended with copy.
 */
package app.ui

import org.json.JSONObject

data class CashierRelevantData(
    val displayPricingPlanId: String? = null,
    val paymentPricingPlanId: String? = null,
    val policy: JSONObject? = null,
    val placeOrderButtonInfo: PaymentTextInfo? = null,
    val paymentReadyInfo: PaymentReadyInfo? = null,
    val paymentMethodDisplayInfo: PaymentMethodDisplayInfo? = null,
    val hasAgreementData: Boolean = false,
    val selectionHandle: String? = null,
    val cashierTemplate: String? = null,
    val cashierTemplateParams: String? = null,
    val cashierSubmitButtonText: String? = null,
    val verifyInfo: String? = null
)
