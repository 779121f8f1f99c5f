/*
 * Keeps the resume state for NearbyOperatorImpl.fetchNearbyData. An int, two untyped objects, a
 * NearbyEvent and a long survive each suspension in its fields. invokeSuspend stores the delivered
 * value, marks label and re-enters fetchNearbyData with this object.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.nearby.container.repo.NearbyRepository$operator$1", f = "NearbyRepository.kt", l = 157, m = "fetchNearbyData")
public final class NearbyFetchDataContinuation extends _03X5 {
    public int I$0;
    public Object L$0;
    public Object L$1;
    public NearbyEvent L$2;
    public long J$0;
    public int label;
    public /* synthetic */ Object result;
    /**
     * The operator instance whose fetchNearbyData is re-entered, fixed at construction.
     */
    public final /* synthetic */ NearbyOperatorImpl this$0;

    public NearbyFetchDataContinuation(NearbyOperatorImpl nearbyOperatorImpl, _03X3<? super NearbyFetchDataContinuation> continuation) {
        super(continuation);
        this.this$0 = nearbyOperatorImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("NearbyRepository@94f4.operator$1$fetchNearbyData$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetchNearbyData = this.this$0.fetchNearbyData(null, 0, null, null, null, this);
        TraceLogger.end("NearbyRepository@94f4.operator$1$fetchNearbyData$1");
        return fetchNearbyData;
    }
}
