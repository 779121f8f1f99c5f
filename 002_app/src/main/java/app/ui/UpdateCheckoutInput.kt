/*
 * Bundles the checkout id, the intent and the stored address that updateCheckoutCoroutine sends to
 * the protocol's updateCheckout call.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutIntent
import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutStoredUserAddress

data class UpdateCheckoutInput(
    val checkoutId: String,
    val intent: CheckoutIntent,
    val address: CheckoutStoredUserAddress,
)
