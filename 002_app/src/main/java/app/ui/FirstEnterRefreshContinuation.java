/*
 * Keeps the resume state for the view model's request after the first-enter fake refresh. It holds
 * one NearbyEvent and, when invoked, re-enters runFakeRefresh with itself as the continuation.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

import com.ss.android.ugc.nearby.container.vm.NearbyContainerViewModel;

@_0ACI(c = "com.ss.android.ugc.nearby.container.vm.NearbyContainerViewModel", f = "NearbyContainerViewModel.kt", l = 415, m = "requestAfterFirstEnterFakeRefresh")
public final class FirstEnterRefreshContinuation extends _03X5 {
    public NearbyEvent L$0;
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ NearbyContainerViewModel this$0;

    public FirstEnterRefreshContinuation(NearbyContainerViewModel nearbyContainerViewModel, _03X3<? super FirstEnterRefreshContinuation> continuation) {
        super(continuation);
        this.this$0 = nearbyContainerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("NearbyContainerViewModel@5125.requestAfterFirstEnterFakeRefresh$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Whatever runFakeRefresh returns is handed back unchanged to the caller of invokeSuspend,
        // after the trace span closes.
        Object runFakeRefresh = this.this$0.runFakeRefresh(this);
        TraceLogger.end("NearbyContainerViewModel@5125.requestAfterFirstEnterFakeRefresh$1");
        return runFakeRefresh;
    }
}
