/*
 * A checkout component contract that supplies a list of payment code strings.
 */
package app.ui;

import java.util.List;

public interface PaymentCodesProvider extends CheckoutComponent {
    List<String> getPaymentCodes();
}
