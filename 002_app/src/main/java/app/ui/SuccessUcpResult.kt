/*
 * A successful checkout result that holds a checkout intent, an optional checkout session and the
 * context snapshot; toString labels it SuccessUcp.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutIntent
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model.CheckoutSession

data class SuccessUcpResult private constructor(
    val checkoutIntent: CheckoutIntent,
    val checkoutSession: CheckoutSession?,
    val contextSnapshot: CheckoutContextSnapshot
) : CheckoutResult4() {
    /**
     * The full constructor is private, so this public one is how a result is built, and it leaves
     * checkoutSession null.
     */
    constructor(checkoutIntent: CheckoutIntent, contextSnapshot: CheckoutContextSnapshot) :
        this(checkoutIntent, null, contextSnapshot)

    override fun toString(): String =
        "SuccessUcp(checkoutIntent=$checkoutIntent, checkoutSession=$checkoutSession, contextSnapshot=$contextSnapshot)"
}
