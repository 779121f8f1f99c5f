/*
 * Handles "ec.error": logs the event with parameters built from the context, dispatches the
 * context through ActionDispatcher5, then returns CheckoutResults.SUCCESS.
 */
package app.ui;

public final class ErrorHandler9 implements EcHandler {
    @Override
    public final ApiCall<PaymentResponse> handle(CheckoutContext2 context) {
        CheckoutLogger instance = CheckoutLogger.INSTANCE;
        CheckoutLogger.logEvent(instance, context, "ec.error", CheckoutLogger.buildParams(instance, context));
        ActionDispatcher5.dispatch(context);
        CheckoutResults results = CheckoutResults.SUCCESS;
        return ApiCall.just((PaymentResponse) results);
    }

    @Override
    public final String getMethod() {
        return "ec.error";
    }
}
