/*
 * Keeps the suspended state of the gateway's completeCheckout. Each resume stores the value in
 * result and calls gateway.completeCheckout again with itself as the continuation, inside a named
 * trace.
 */
package app.ui;

/**
 * UCP Complete Checkout Continuation.
 * <p>
 * UCPCheckoutGateway.completeCheckout 续延态。
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.UCPCheckoutGateway", f = "UCPCheckoutGateway.kt", l = {115}, m = "completeCheckout")
public final class UcpCompleteCheckoutContinuation extends ContinuationImpl {
    // savedGateway is never assigned within this class, while gateway is fixed by the constructor.
    public CheckoutRepository2 savedGateway;
    public final CheckoutRepository2 gateway;
    public Object result;
    public int label;

    public UcpCompleteCheckoutContinuation(CheckoutRepository2 gateway, Continuation<? super UcpCompleteCheckoutContinuation> continuation) {
        super((Continuation) continuation);
        this.gateway = gateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("UCPCheckoutGateway@ccae.completeCheckout$1");
        this.result = obj;
        // 置位最高位，标记为恢复调用
        this.label |= Integer.MIN_VALUE;
        // All ten other arguments are null, and the returned value goes back unchanged.
        Object outcome = this.gateway.completeCheckout(null, null, null, null, null, null, null, null, null, null, this);
        TraceLogger.endTrace("UCPCheckoutGateway@ccae.completeCheckout$1");
        return outcome;
    }
}
