/*
 * Resumable frame for a suspending getCurrentEffectiveAddress call on AddressServiceImpl: it keeps
 * the outer instance, the resumed value and a step label, and re-enters that method with itself.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ucp.impl.spi.AddressServiceImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.spi.AddressServiceImpl", f = "AddressServiceImpl.kt", l = {19}, m = "getCurrentEffectiveAddress-IoAF18A")
public final class AddressServiceContinuation extends ContinuationImpl {
    public Object result;
    public final AddressServiceImpl this$0;
    public int label;


    public AddressServiceContinuation(AddressServiceImpl addressServiceImpl, Continuation<? super AddressServiceContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = addressServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger2.enter("AddressServiceImpl@4378.getCurrentEffectiveAddress$1");
        this.result = obj;
        // The sign bit on label marks this frame as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object currentEffectiveAddress = this.this$0.getCurrentEffectiveAddress(this);
        // The suspended marker passes through unboxed so the caller suspends too; both return
        // paths close the trace opened above.
        if (currentEffectiveAddress == CoroutineIntrinsics.getCoroutineSuspended()) {
            TraceLogger2.exit("AddressServiceImpl@4378.getCurrentEffectiveAddress$1");
            return currentEffectiveAddress;
        }
        ResultWrapper box_impl = ResultWrapper.box_impl(currentEffectiveAddress);
        TraceLogger2.exit("AddressServiceImpl@4378.getCurrentEffectiveAddress$1");
        return box_impl;
    }
}
