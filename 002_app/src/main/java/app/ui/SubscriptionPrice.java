/*
 * Value class for one price of a subscription offer, holding display text, amount, currency,
 * billing period, cycle count and recurrence mode; toString prints every field.
 */
package app.ui;

public final class SubscriptionPrice {
    public final String formattedPrice;

    public final long priceAmountMicros;

    public final String priceCurrencyCode;

    /**
     * Not read by the channel mapper, which passes on only the text, amount, currency and matched
     * recurrence type.
     */
    public final String billingPeriod;

    /**
     * Also left out of IAPProductPrice by the mapper, so the cycle count is not carried into the
     * product details it builds.
     */
    public final int billingCycleCount;

    /**
     * The mapper picks a RecurrenceType by comparing getMode() values, falling back to
     * NON_RECURRING when none match; a null mode makes it throw NullPointerException.
     */
    public final RecurrenceMode recurrenceMode;

    public SubscriptionPrice(
            String formattedPrice, long priceAmountMicros, String priceCurrencyCode
            , String billingPeriod, int billingCycleCount, RecurrenceMode recurrenceMode) {
        this.formattedPrice = formattedPrice;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
        this.billingPeriod = billingPeriod;
        this.billingCycleCount = billingCycleCount;
        this.recurrenceMode = recurrenceMode;
    }

    @Override
    public final String toString() {
        return StringBuilders.build(StringBuilders.newBuilder().
                append("Price(formattedPrice=").
                append(formattedPrice).
                append(", priceAmountMicros=").
                append(priceAmountMicros).
                append(", priceCurrencyCode=").
                append(priceCurrencyCode).
                append(", billingPeriod=").
                append(billingPeriod).
                append(", billingCycleCount=").
                append(billingCycleCount).
                append(", recurrenceMode=").
                append(recurrenceMode).
                append(')'));
    }
}
