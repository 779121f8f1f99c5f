/*
 * Deferred Kotlin callback that sends a checkout update to an EcpEventSink as a
 * PaymentFailureEvent through reportCheckoutUpdate. Unlike CheckoutCompleteAction, it receives
 * currency and the details type, label and code as plain strings. The event's region and its three
 * shipping fields are always null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.ecp.model.ShopifyEcpCheckout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reports a checkout update to an {@link EcpEventSink}.
 */
public final class CheckoutUpdateAction extends LambdaBase
        implements Function1 {
    public final ShopifyEcpCheckout checkout;
    /**
     * Passed as the event's second field instead of being looked up from checkout, as the complete
     * action does.
     */
    public final String currency;
    public final String detailsType;
    public final String detailsLabel;
    public final String requestId;
    public final String detailsCode;
    public final CheckoutPayment payment;
    public final CheckoutInfo info;

    public CheckoutUpdateAction(ShopifyEcpCheckout checkout, String currency, String detailsType, String detailsLabel,
                         String requestId, String detailsCode, CheckoutPayment payment, CheckoutInfo info) {
        super(1);
        this.checkout = checkout;
        this.currency = currency;
        this.detailsType = detailsType;
        this.detailsLabel = detailsLabel;
        this.requestId = requestId;
        this.detailsCode = detailsCode;
        this.payment = payment;
        this.info = info;
    }

    @Override
    public Object invoke(Object receiver) {
        EcpEventSink sink = (EcpEventSink) receiver;
        // payment may be null, which gives a null payment id and type. info must be non-null,
        // since its order id, currency and item count are read directly.
        sink.reportCheckoutUpdate(new PaymentFailureEvent(
                CheckoutLogger.checkoutId(this.checkout), this.currency, this.detailsType, this.detailsLabel,
                this.requestId, this.detailsCode, this.payment != null ? this.payment.paymentId : null,
                this.payment != null ? this.payment.paymentType : null, this.info.orderId,
                this.info.currency, null, this.info.itemCount, null, null, null));
        return Unit.INSTANCE;
    }
}
