/*
 * State for resuming PatRepository.getCachedChannelInfo; invokeSuspend keeps the value in result,
 * flags resumeState and calls getCachedChannelInfo with 0L and this object, returning its result
 * between TraceLogger calls.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.inbox.bulletin.pat.repository.PatRepository", f = "PatRepository.kt", l = 85, m = "getCachedChannelInfo")
public final class GetCachedChannelInfoContinuation extends _03X5 {

    public final PatRepository repository;
    public Object result;
    /**
     * Bit 31 is the resumption flag and is set without clearing other bits: 5 becomes -2147483643.
     */
    public int resumeState;
    public long cursor;

    public GetCachedChannelInfoContinuation(PatRepository repository,
                                            _03X3<? super GetCachedChannelInfoContinuation> continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("PatRepository@c346.getCachedChannelInfo$1");
        this.result = value;
        // flag the call as a resumption
        this.resumeState |= Integer.MIN_VALUE;
        Object result = repository.getCachedChannelInfo(0L, this);
        TraceLogger.end("PatRepository@c346.getCachedChannelInfo$1");
        return result;
    }
}
