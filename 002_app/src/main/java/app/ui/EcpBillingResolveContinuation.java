/*
 * Keeps the suspended state of EcpBillingAddressResolver's resolve step and calls
 * resolver.resolveAddress again with itself as the continuation, inside a named trace. The resume
 * value goes into the field called label, and the int field flags carries the state bits.
 */
package app.ui;

/**
 * ECP Billing Resolve Continuation.
 * <p>
 * EcpBillingAddressResolver.resolve 续延态。
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.ecp.EcpBillingAddressResolver", f = "EcpBillingAddressResolver.kt", l = {51}, m = "resolve")
public final class EcpBillingResolveContinuation extends ContinuationImpl {
    // result and savedResolver are never assigned within this class.
    public Object result;
    public CheckoutAddressResolver savedResolver;
    public Object label;
    public int flags;
    public final CheckoutAddressResolver resolver;

    public EcpBillingResolveContinuation(CheckoutAddressResolver resolver, Continuation<? super EcpBillingResolveContinuation> continuation) {
        super((Continuation) continuation);
        this.resolver = resolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("EcpBillingAddressResolver@44f6.resolve$1");
        this.label = obj;
        // 置位最高位，标记为恢复调用
        this.flags |= Integer.MIN_VALUE;
        Object outcome = this.resolver.resolveAddress(null, null, null, this);
        TraceLogger.endTrace("EcpBillingAddressResolver@44f6.resolve$1");
        return outcome;
    }
}
