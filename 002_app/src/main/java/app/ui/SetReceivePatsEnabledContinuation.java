/*
 * State for resuming PatRepository.setReceivePatsEnabled; invokeSuspend records the value, flags
 * resumeState and re-enters setReceivePatsEnabled, returning its result between TraceLogger calls.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.inbox.bulletin.pat.repository.PatRepository", f = "PatRepository.kt", l = 159, m = "setReceivePatsEnabled")
public final class SetReceivePatsEnabledContinuation extends _03X5 {

    public final PatRepository repository;
    public Object result;
    public int resumeState;
    public long cursor;

    public SetReceivePatsEnabledContinuation(PatRepository repository,
                                             _03X3<? super SetReceivePatsEnabledContinuation> continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("PatRepository@c346.setReceivePatsEnabled$1");
        this.result = value;
        // flag the call as a resumption
        this.resumeState |= Integer.MIN_VALUE;
        // Here this object is the middle argument, between 0L and false, unlike the other
        // resumption calls in these classes that pass it last.
        Object result = repository.setReceivePatsEnabled(0L, this, false);
        TraceLogger.end("PatRepository@c346.setReceivePatsEnabled$1");
        return result;
    }
}
