/*
 * Resumes PatRepository.fetchRemoteChannelInfo: invokeSuspend stores the incoming value, flags
 * resumeState as resumed and re-enters fetchRemoteChannelInfo with 0L and this object, returning
 * its result unchanged.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.inbox.bulletin.pat.repository.PatRepository", f = "PatRepository.kt", l = 99, m = "fetchRemoteChannelInfo")
public final class FetchRemoteChannelInfoContinuation extends _03X5 {

    public final PatRepository repository;
    public Object result;
    public int resumeState;

    public FetchRemoteChannelInfoContinuation(
        PatRepository repository,
        _03X3<? super FetchRemoteChannelInfoContinuation> continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Begin and end receive the identical label string, and the repository call sits between
        // them.
        TraceLogger.begin("PatRepository@c346.fetchRemoteChannelInfo$1");
        this.result = value;
        // flag the call as a resumption
        this.resumeState |= Integer.MIN_VALUE;
        Object result = repository.fetchRemoteChannelInfo(0L, this);
        TraceLogger.end("PatRepository@c346.fetchRemoteChannelInfo$1");
        return result;
    }
}
