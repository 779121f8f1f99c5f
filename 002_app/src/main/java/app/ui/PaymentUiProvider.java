/*
 * Declares access to the PaymentUi that callers should use.
 */
package app.ui;

public interface PaymentUiProvider {
    PaymentUi getPaymentUI();
}
