/*
 * Carries the intent and the stored address that createCheckoutCoroutine passes to the protocol's
 * createCheckout call.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutIntent
import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutStoredUserAddress

data class CreateCheckoutInput(
    val intent: CheckoutIntent,
    val address: CheckoutStoredUserAddress,
)
