/*
 * A successful checkout result that carries the checkout intent, a permanent cart URL and the
 * context snapshot; toString names it SuccessCsp.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutIntent

data class SuccessCspResult(
    val checkoutIntent: CheckoutIntent,
    val permanentCartUrl: String,
    val contextSnapshot: CheckoutContextSnapshot
) : CheckoutResult4() {
    override fun toString(): String =
        "SuccessCsp(checkoutIntent=$checkoutIntent, permanentCartUrl=$permanentCartUrl, contextSnapshot=$contextSnapshot)"
}
