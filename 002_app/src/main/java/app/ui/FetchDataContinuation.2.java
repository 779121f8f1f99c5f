/*
 * Holds the state of the view model's data fetch while it is suspended, a NearbyEvent and a long.
 * On resume it hands control to innerFetchData, passing this object as the continuation.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

import com.ss.android.ugc.nearby.container.vm.NearbyContainerViewModel;

@_0ACI(c = "com.ss.android.ugc.nearby.container.vm.NearbyContainerViewModel", f = "NearbyContainerViewModel.kt", l = {891, 895, 933}, m = "fetchData")
public final class FetchDataContinuation extends _03X5 {
    public NearbyEvent L$0;
    public long J$0;
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ NearbyContainerViewModel this$0;

    public FetchDataContinuation(NearbyContainerViewModel nearbyContainerViewModel, _03X3<? super FetchDataContinuation> continuation) {
        super(continuation);
        this.this$0 = nearbyContainerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The begin and end calls use the same label string so the trace span pairs up around the
        // re-entry.
        TraceLogger.begin("NearbyContainerViewModel@5125.fetchData$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object innerFetchData = this.this$0.innerFetchData(0L, null, this);
        TraceLogger.end("NearbyContainerViewModel@5125.fetchData$1");
        return innerFetchData;
    }
}
