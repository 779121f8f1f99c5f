/*
 * Handles "ec.messages.change": logs the event with parameters built from the context, dispatches
 * the context through ActionDispatcher5, and returns CheckoutResults.SUCCESS.
 */
package app.ui;

public final class MessagesChangeHandler implements EcHandler {
    @Override
    public final ApiCall<PaymentResponse> handle(CheckoutContext2 context) {
        CheckoutLogger instance = CheckoutLogger.INSTANCE;
        CheckoutLogger.logEvent(instance, context, "ec.messages.change", CheckoutLogger.buildParams(instance, context));
        ActionDispatcher5.dispatch(context);
        CheckoutResults results = CheckoutResults.SUCCESS;
        return ApiCall.just((PaymentResponse) results);
    }

    @Override
    public final String getMethod() {
        return "ec.messages.change";
    }
}
