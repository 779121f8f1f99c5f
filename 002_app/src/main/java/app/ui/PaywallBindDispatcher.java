/*
 * Hands paywall calls to a dispatcher in one of two modes, chosen by the
 * SubsPaywallSingleBindKillSwitch flag. The single call, when present, is prepared first. With the
 * flag on, only that single call is enqueued; with it off, each call in the list is enqueued in
 * order. invoke builds a fresh instance tied to the given completion through create and runs it
 * with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.SubsPaywallSingleBindKillSwitch;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.videohotswap.service.PaidContentVideoHotSwapServiceImpl$makePaywallNetworkCallVhs$2", f = "PaidContentVideoHotSwapServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class PaywallBindDispatcher extends SuspendBlock implements Function2 {
    public final PaywallCall<Object> single;
    public final List<PaywallCall<Object>> calls;
    public final PaywallDispatcher sink;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        return ((PaywallBindDispatcher) create(value, (Resumable) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public PaywallBindDispatcher(PaywallCall<Object> paywallCall, List<PaywallCall<Object>> list, PaywallDispatcher paywallDispatcher, Resumable<? super PaywallBindDispatcher> continuation) {
        super(2, (Resumable) continuation);
        this.single = paywallCall;
        this.calls = list;
        this.sink = paywallDispatcher;
    }

    @Override
    public final Resumable<Unit> create(Object value, Resumable<?> completion) {
        PaywallBindDispatcher paywallBindDispatcher = new PaywallBindDispatcher(single, calls, sink, (Resumable) completion);
        return (Resumable<Unit>) (Resumable) paywallBindDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PaidContentVideoHotSwapServiceImpl@1955.makePaywallNetworkCallVhs$2");
        SuspendMarkers.suspendedMarker();
        ResultUtils.throwOnFailure(result);
        PaywallCall<Object> paywallCall = single;
        if (paywallCall != null) {
            // This runs before either branch, so in list mode the single call is prepared even
            // though it is enqueued only if it also appears in the list.
            sink.prepare(paywallCall);
        }
        Object invokeSuspend;
        // Flag on: the result is Unit after enqueueing the single call, or null when there is
        // none. Flag off: the result is a list with one Unit per enqueued call, so three calls
        // give a three-element list.
        if (SubsPaywallSingleBindKillSwitch.INSTANCE.isEnabled()) {
            PaywallCall<Object> paywallCall2 = single;
            if (paywallCall2 != null) {
                sink.enqueue(paywallCall2);
                invokeSuspend = Unit.INSTANCE;
            } else {
                invokeSuspend = null;
            }
        } else {
            List<PaywallCall<Object>> list = calls;
            PaywallDispatcher paywallDispatcher = sink;
            ArrayList arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(list, 10));
            invokeSuspend = arrayList;
            for (PaywallCall<Object> call : list) {
                paywallDispatcher.enqueue(call);
                arrayList.add(Unit.INSTANCE);
            }
        }
        TraceLogger.end("PaidContentVideoHotSwapServiceImpl@1955.makePaywallNetworkCallVhs$2");
        return invokeSuspend;
    }
}
