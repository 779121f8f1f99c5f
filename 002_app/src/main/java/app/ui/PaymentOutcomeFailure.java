/*
 * Memberless PaymentOutcome subtype, reached through one shared static instance.
 */
package app.ui;

public final class PaymentOutcomeFailure extends PaymentOutcome {
    public static final PaymentOutcomeFailure instance = new PaymentOutcomeFailure();
}
