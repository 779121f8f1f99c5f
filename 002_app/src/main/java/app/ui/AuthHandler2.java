/*
 * Answers the "ec.auth" method at once with CheckoutResults.SUCCESS, without reading the checkout
 * context or logging anything.
 */
package app.ui;

public final class AuthHandler2 implements EcHandler {
    @Override
    public final ApiCall<PaymentResponse> handle(CheckoutContext2 context) {
        CheckoutResults results = CheckoutResults.SUCCESS;
        return ApiCall.just((PaymentResponse) results);
    }

    @Override
    public final String getMethod() {
        return "ec.auth";
    }
}
