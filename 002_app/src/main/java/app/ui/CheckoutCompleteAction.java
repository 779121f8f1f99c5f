/*
 * Deferred Kotlin one-argument callback. When invoked with an EcpEventSink, it builds a
 * PaymentFailureEvent that describes a finished checkout and passes it to reportCheckoutComplete.
 * Checkout id and currency are looked up from the ShopifyEcpCheckout through CheckoutLogger. The
 * remaining fields come from the captured details, payment and info.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.ecp.model.ShopifyEcpCheckout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reports a completed checkout to an {@link EcpEventSink}.
 */
public final class CheckoutCompleteAction extends LambdaBase
        implements Function1 {
    public final ShopifyEcpCheckout checkout;
    public final PaymentDetails details;
    public final String requestId;
    public final CheckoutPayment payment;
    public final CheckoutInfo info;

    /**
     * details and payment may be null, and then their event fields are null. info is read without
     * a check, so it must be non-null when invoke runs.
     */
    public CheckoutCompleteAction(ShopifyEcpCheckout checkout, PaymentDetails details, String requestId,
                           CheckoutPayment payment, CheckoutInfo info) {
        // Arity 1 matches invoke's single receiver argument.
        super(1);
        this.checkout = checkout;
        this.details = details;
        this.requestId = requestId;
        this.payment = payment;
        this.info = info;
    }

    @Override
    public Object invoke(Object receiver) {
        ((EcpEventSink) receiver).reportCheckoutComplete(new PaymentFailureEvent(
                CheckoutLogger.checkoutId(this.checkout),
                CheckoutLogger.checkoutCurrency(this.checkout),
                details != null ? details.type : null,
                details != null ? details.label : null,
                requestId,
                details != null ? details.code : null,
                payment != null ? payment.paymentId : null,
                payment != null ? payment.paymentType : null,
                info.orderId,
                info.currency,
                info.region,
                info.itemCount,
                info.shippingName,
                info.shippingPhone,
                info.shippingAddress));
        return Unit.INSTANCE;
    }
}
