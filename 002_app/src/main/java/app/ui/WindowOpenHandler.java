/*
 * Answers "ec.window.open_request" at once with CheckoutResults.SUCCESS, without reading the
 * context or logging anything.
 */
package app.ui;

public final class WindowOpenHandler implements EcHandler {
    @Override
    public final ApiCall<PaymentResponse> handle(CheckoutContext2 context) {
        CheckoutResults results = CheckoutResults.SUCCESS;
        return ApiCall.just((PaymentResponse) results);
    }

    @Override
    public final String getMethod() {
        return "ec.window.open_request";
    }
}
