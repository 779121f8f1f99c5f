/*
 * Completes a batch of paywall calls on a dispatcher. invoke builds a copy tied to the given
 * completion through create and runs it. invokeSuspend calls complete on each call in list order
 * between trace markers.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.videohotswap.service.PaidContentVideoHotSwapServiceImpl$makePaywallNetworkCallVhs$4$1", f = "PaidContentVideoHotSwapServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class PaywallCallDispatcher extends SuspendBlock implements Function2 {
    public final List<PaywallCall<Object>> calls;
    public final PaywallDispatcher dispatcher;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        return ((PaywallCallDispatcher) create(value, (Resumable) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // create passes this list and dispatcher unchanged to each new instance, so every copy works
    // on the same list object.
    public PaywallCallDispatcher(List<PaywallCall<Object>> list, PaywallDispatcher paywallDispatcher, Resumable<? super PaywallCallDispatcher> continuation) {
        super(2, (Resumable) continuation);
        this.calls = list;
        this.dispatcher = paywallDispatcher;
    }

    @Override
    public final Resumable<Unit> create(Object value, Resumable<?> completion) {
        PaywallCallDispatcher paywallCallDispatcher = new PaywallCallDispatcher(calls, dispatcher, (Resumable) completion);
        return (Resumable<Unit>) (Resumable) paywallCallDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PaidContentVideoHotSwapServiceImpl@1955.makePaywallNetworkCallVhs$4$1");
        SuspendMarkers.suspendedMarker();
        ResultUtils.throwOnFailure(result);
        List<PaywallCall<Object>> list = calls;
        PaywallDispatcher paywallDispatcher = dispatcher;
        // The result holds one Unit per call and so matches the input size; an empty list
        // completes nothing and returns an empty list. If complete throws, the loop stops and
        // later calls are left uncompleted.
        ArrayList arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(list, 10));
        for (PaywallCall<Object> paywallCall : list) {
            paywallDispatcher.complete(paywallCall);
            arrayList.add(Unit.INSTANCE);
        }
        TraceLogger.end("PaidContentVideoHotSwapServiceImpl@1955.makePaywallNetworkCallVhs$4$1");
        return arrayList;
    }
}
