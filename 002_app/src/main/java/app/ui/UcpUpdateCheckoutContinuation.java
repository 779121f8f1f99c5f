/*
 * Keeps the suspended state of the gateway's updateCheckout. Each resume stores the value in
 * result and calls gateway.updateCheckout again with itself as the continuation, inside a named
 * trace.
 */
package app.ui;

/**
 * UCP Update Checkout Continuation.
 * <p>
 * UCPCheckoutGateway.updateCheckout 续延态。
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.UCPCheckoutGateway", f = "UCPCheckoutGateway.kt", l = {91}, m = "updateCheckout")
public final class UcpUpdateCheckoutContinuation extends ContinuationImpl {
    // savedGateway is never assigned within this class.
    public CheckoutRepository2 savedGateway;
    public final CheckoutRepository2 gateway;
    public Object result;
    public int label;

    public UcpUpdateCheckoutContinuation(CheckoutRepository2 gateway, Continuation<? super UcpUpdateCheckoutContinuation> continuation) {
        super((Continuation) continuation);
        this.gateway = gateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("UCPCheckoutGateway@ccae.updateCheckout$1");
        this.result = obj;
        // 置位最高位，标记为恢复调用
        this.label |= Integer.MIN_VALUE;
        // Every argument except this is null, and the result or suspension marker is returned as
        // it is.
        Object outcome = this.gateway.updateCheckout(null, null, null, null, null, this);
        TraceLogger.endTrace("UCPCheckoutGateway@ccae.updateCheckout$1");
        return outcome;
    }
}
