/*
 * Checkout handler contract: getMethod names the handled method, handle produces its response
 * call.
 */
package app.ui;

public interface EcHandler {
    ApiCall<PaymentResponse> handle(CheckoutContext2 context);
    String getMethod();
}
