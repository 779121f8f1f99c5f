/*
 * Keeps the resume state for NearbyOperatorImpl.fetchNearbyInnerFeedData. It holds only a long
 * between suspensions. When resumed, it re-enters that method with this object, between matching
 * trace calls.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.nearby.container.repo.NearbyRepository$operator$1", f = "NearbyRepository.kt", l = 219, m = "fetchNearbyInnerFeedData")
public final class NearbyInnerFeedContinuation extends _03X5 {
    public long J$0;
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ NearbyOperatorImpl this$0;

    public NearbyInnerFeedContinuation(NearbyOperatorImpl nearbyOperatorImpl, _03X3<? super NearbyInnerFeedContinuation> continuation) {
        super(continuation);
        this.this$0 = nearbyOperatorImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("NearbyRepository@94f4.operator$1$fetchNearbyInnerFeedData$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The call's return value goes straight back to the caller of invokeSuspend; nothing here
        // inspects it or acts on it.
        Object fetchNearbyInnerFeedData = this.this$0.fetchNearbyInnerFeedData(null, 0, null, null, this);
        TraceLogger.end("NearbyRepository@94f4.operator$1$fetchNearbyInnerFeedData$1");
        return fetchNearbyInnerFeedData;
    }
}
