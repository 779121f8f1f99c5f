/*
 * Carries everything one checkout-completion call needs: the checkout id, intent, stored address
 * and the optional payment and billing fields.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutIntent
import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutStoredUserAddress

data class CompleteCheckoutInput(
    val checkoutId: String,
    val intent: CheckoutIntent,
    val address: CheckoutStoredUserAddress,
    val paymentToken: String?,
    val paymentMethodType: String?,
    val billingAddress: BillingAddress2?,
    val paymentMethodId: String?,
    val instrumentId: String?,
)
