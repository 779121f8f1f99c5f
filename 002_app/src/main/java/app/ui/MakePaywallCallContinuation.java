/*
 * Suspension frame for the service's makePaywallNetworkCallVhs. It has fields typed for a
 * lifecycle scope, a dispatcher and a cached call, plus several untyped slots. invokeSuspend
 * writes only output and label; the other fields are not touched here.
 */
package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.ss.android.ugc.aweme.videohotswap.service.PaidContentVideoHotSwapServiceImpl;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.videohotswap.service.PaidContentVideoHotSwapServiceImpl", f = "PaidContentVideoHotSwapServiceImpl.kt", l = {495, 583}, m = "makePaywallNetworkCallVhs")
public final class MakePaywallCallContinuation extends SuspendFrame {
    public Object value;
    public Object state;
    public LifecycleCoroutineScope scope;
    public PaywallDispatcher dispatcher;
    public Object call;
    public Object request;
    public Object response;
    public PaywallCall cache;
    public Object extra;
    public Object output;
    public int label;
    public final PaidContentVideoHotSwapServiceImpl impl;

    public MakePaywallCallContinuation(PaidContentVideoHotSwapServiceImpl paidContentVideoHotSwapServiceImpl, Resumable<? super MakePaywallCallContinuation> continuation) {
        super((Resumable) continuation);
        this.impl = paidContentVideoHotSwapServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PaidContentVideoHotSwapServiceImpl@1955.makePaywallNetworkCallVhs$1");
        // The resumed result is stored in output and the sign bit of label is set. The method is
        // then entered again with every real argument as null or false and this frame last, and
        // its return value is passed straight back.
        this.output = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.impl.makePaywallNetworkCallVhs(null, null, null, null, null, null, null, false, this);
        TraceLogger.end("PaidContentVideoHotSwapServiceImpl@1955.makePaywallNetworkCallVhs$1");
        return outcome;
    }
}
