/*
 * Receiver for checkout and payment events, with one method per event type and several variants
 * for checkout steps and cancels.
 */
package app.ui;

public interface EcpEventSink {
    void onPaymentSuccess(PaymentSuccessEvent event);

    void onCheckoutCancel(CheckoutCancelEvent event);

    void onCheckoutStep(CheckoutStepEvent event);

    /**
     * Takes a PaymentFailureEvent, the same type CheckoutCompleteAction builds for a completed
     * checkout.
     */
    void reportCheckoutComplete(PaymentFailureEvent event);

    void onCredentialRequest(CredentialRequestEvent event);

    void reportCheckoutCancel(CheckoutCancelEvent event);

    void trackCheckoutCancel(CheckoutCancelEvent event);

    void reportCheckoutStep(CheckoutStepEvent event);

    void trackCheckoutStep(CheckoutStepEvent event);

    void logCheckoutStep(CheckoutStepEvent event);

    void recordCheckoutStep(CheckoutStepEvent event);

    /**
     * Also takes PaymentFailureEvent; CheckoutUpdateAction fills it with a null region and null
     * shipping fields.
     */
    void reportCheckoutUpdate(PaymentFailureEvent event);

    void emitCheckoutStep(CheckoutStepEvent event);
}
