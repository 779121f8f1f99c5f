/*
 * Resumption state for PatRepository.fetchChannel: invokeSuspend keeps the delivered value in
 * result, sets bit 31 of resumeState and calls fetchChannel with 0L and this object, framed by
 * TraceLogger calls.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.inbox.bulletin.pat.repository.PatRepository", f = "PatRepository.kt", l = 111, m = "fetchChannel")
public final class FetchChannelContinuation extends _03X5 {

    public final PatRepository repository;
    public Object result;
    /**
     * The flag is OR-ed in, so lower bits survive: a state of 1 becomes -2147483647.
     */
    public int resumeState;
    public long cursor;

    public FetchChannelContinuation(PatRepository repository,
                                    _03X3<? super FetchChannelContinuation> continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("PatRepository@c346.fetchChannel$1");
        this.result = value;
        // flag the call as a resumption
        this.resumeState |= Integer.MIN_VALUE;
        Object result = repository.fetchChannel(0L, this);
        TraceLogger.end("PatRepository@c346.fetchChannel$1");
        return result;
    }
}
