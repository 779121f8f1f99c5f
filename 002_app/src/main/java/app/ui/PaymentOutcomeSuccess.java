/*
 * Memberless PaymentOutcome subtype exposed through a single shared static instance.
 */
package app.ui;

public final class PaymentOutcomeSuccess extends PaymentOutcome {
    public static final PaymentOutcomeSuccess instance = new PaymentOutcomeSuccess();
}
