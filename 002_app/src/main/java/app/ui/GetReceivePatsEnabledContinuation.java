/*
 * Resumes PatRepository.getReceivePatsEnabled: invokeSuspend stores the value it is handed, marks
 * resumeState as resumed and calls getReceivePatsEnabled with 0L and this object, passing its
 * result back.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.inbox.bulletin.pat.repository.PatRepository", f = "PatRepository.kt", l = 142, m = "getReceivePatsEnabled")
public final class GetReceivePatsEnabledContinuation extends _03X5 {

    public final PatRepository repository;
    public Object result;
    public int resumeState;
    public long cursor;

    public GetReceivePatsEnabledContinuation(PatRepository repository,
                                             _03X3<? super GetReceivePatsEnabledContinuation> continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("PatRepository@c346.getReceivePatsEnabled$1");
        // Assigned before the repository call, so the value is already on this object, which is
        // the call's last argument.
        this.result = value;
        // flag the call as a resumption
        this.resumeState |= Integer.MIN_VALUE;
        Object result = repository.getReceivePatsEnabled(0L, this);
        TraceLogger.end("PatRepository@c346.getReceivePatsEnabled$1");
        return result;
    }
}
