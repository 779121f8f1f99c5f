/*
 * Memberless PaymentOutcome subtype, reached through its shared static instance field.
 */
package app.ui;

public final class PaymentOutcomeCancel extends PaymentOutcome {
    public static final PaymentOutcomeCancel instance = new PaymentOutcomeCancel();
}
