/*
 * Value class for one subscription offer holding its token, base plan id, offer id and prices; the
 * channel mapper turns each offer into one IAPProductDetail. toString prints all four fields.
 */
package app.ui;

import java.util.List;

public final class SubscriptionOffer {
    public final String offerToken;

    public final String basePlanId;

    public final String offerId;

    /**
     * The mapper keeps this order when building IAPProductPrice entries, and an empty list yields
     * a detail with no prices.
     */
    public final List<SubscriptionPrice> prices;

    public SubscriptionOffer(String offerToken, String basePlanId, String offerId, List<SubscriptionPrice> prices) {
        this.offerToken = offerToken;
        this.basePlanId = basePlanId;
        this.offerId = offerId;
        this.prices = prices;
    }

    @Override
    public final String toString() {
        return StringBuilders.build(StringBuilders.newBuilder().
                append("Offer(offerToken=").
                append(offerToken).
                append(", basePlanId=").
                append(basePlanId).
                append(", offerId=").
                append(offerId).
                append(", prices=").
                append(prices).
                append(')'));
    }
}
