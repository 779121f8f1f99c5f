/*
 * Resumption state for PatRepository.getPatInteractionList: invokeSuspend records the delivered
 * value, sets the resumption bit in resumeState and re-enters getPatInteractionList with 0L, two
 * nulls, 0 and this object.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.inbox.bulletin.pat.repository.PatRepository", f = "PatRepository.kt", l = 70, m = "getPatInteractionList")
public final class GetPatInteractionListContinuation extends _03X5 {

    public final PatRepository repository;
    public Object result;
    public int resumeState;
    public long cursor;

    public GetPatInteractionListContinuation(PatRepository repository,
                                             _03X3<? super GetPatInteractionListContinuation> continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("PatRepository@c346.getPatInteractionList$1");
        this.result = value;
        // flag the call as a resumption
        this.resumeState |= Integer.MIN_VALUE;
        // The repository call runs between the TraceLogger calls, and its return value goes
        // straight back to the caller.
        Object result = repository.getPatInteractionList(0L, null, null, 0, this);
        TraceLogger.end("PatRepository@c346.getPatInteractionList$1");
        return result;
    }
}
