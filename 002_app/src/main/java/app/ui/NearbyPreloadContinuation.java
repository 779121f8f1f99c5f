/*
 * Keeps the resume state for NearbyOperatorImpl.fetchPreloadNearbyData. It holds a long and an
 * INearbyApi.UnimpressVideos value across suspensions. invokeSuspend records the delivered value,
 * raises the sign bit of label and re-enters that method with itself.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

import com.ss.android.ugc.nearby.container.repo.INearbyApi;

@_0ACI(c = "com.ss.android.ugc.nearby.container.repo.NearbyRepository$operator$1", f = "NearbyRepository.kt", l = 104, m = "fetchPreloadNearbyData")
public final class NearbyPreloadContinuation extends _03X5 {
    public long J$0;
    public INearbyApi.UnimpressVideos L$0;
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ NearbyOperatorImpl this$0;

    public NearbyPreloadContinuation(NearbyOperatorImpl nearbyOperatorImpl, _03X3<? super NearbyPreloadContinuation> continuation) {
        super(continuation);
        this.this$0 = nearbyOperatorImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("NearbyRepository@94f4.operator$1$fetchPreloadNearbyData$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both trace calls use the same label so the span pairs up; the method's return value is
        // passed back untouched.
        Object fetchPreloadNearbyData = this.this$0.fetchPreloadNearbyData(null, this);
        TraceLogger.end("NearbyRepository@94f4.operator$1$fetchPreloadNearbyData$1");
        return fetchPreloadNearbyData;
    }
}
