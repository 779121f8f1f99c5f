/*
 * Offer match result; when findMatchingOffer builds it, clientParam is the matched offer's
 * non-empty SDK payload.
 */
package app.ui

import com.bytedance.android.livesdk.iap.IapSubscriptionProduct

internal data class OfferMatchSuccess(
    val clientParam: String,
    val matchedOffer: IapSubscriptionProduct?
) : OfferMatchResult() {
    override fun toString(): String = "Success(clientParam=$clientParam, matchedOffer=$matchedOffer)"
}
