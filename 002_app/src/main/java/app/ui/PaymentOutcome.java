/*
 * Memberless abstract base extended by PaymentOutcomeCancel, PaymentOutcomeFailure and
 * PaymentOutcomeSuccess.
 */
package app.ui;

public abstract class PaymentOutcome {
}
