/*
 * Resumable frame for a suspending getCurrentEffectiveAddress call on the checkout address proxy:
 * it stores the outer proxy, the resumed value and a step label, and re-enters that method with
 * itself on resume.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.checkout.address.CheckoutAddressServiceProxy", f = "CheckoutAddressServiceProxy.kt", l = {62}, m = "getCurrentEffectiveAddress-IoAF18A")
public final class CheckoutAddressContinuation extends ContinuationImpl {
    public AddressLogger spilledProxy;
    public Object result;
    public final AddressLogger this$0;
    public int label;

    public CheckoutAddressContinuation(AddressLogger checkoutAddressServiceProxy, Continuation<? super CheckoutAddressContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = checkoutAddressServiceProxy;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger2.enter("CheckoutAddressServiceProxy@797c.getCurrentEffectiveAddress$1");
        this.result = obj;
        // Setting the sign bit of label tells the re-entered call this frame is a resumption, not
        // a new invocation.
        this.label |= Integer.MIN_VALUE;
        Object currentEffectiveAddress = this.this$0.getCurrentEffectiveAddress(this);
        // A suspended marker is returned as is so suspension propagates; otherwise the value is
        // boxed, and each path closes its trace.
        if (currentEffectiveAddress == CoroutineIntrinsics.getCoroutineSuspended()) {
            TraceLogger2.exit("CheckoutAddressServiceProxy@797c.getCurrentEffectiveAddress$1");
            return currentEffectiveAddress;
        }
        ResultWrapper box_impl = ResultWrapper.box_impl(currentEffectiveAddress);
        TraceLogger2.exit("CheckoutAddressServiceProxy@797c.getCurrentEffectiveAddress$1");
        return box_impl;
    }
}
