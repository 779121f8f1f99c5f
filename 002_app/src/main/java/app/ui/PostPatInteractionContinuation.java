/*
 * Carries resumption state for PatRepository.postPatInteraction; invokeSuspend keeps the incoming
 * value in result, sets the resumption bit and calls postPatInteraction with 0L, 0L, null and this
 * object between two TraceLogger calls.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.inbox.bulletin.pat.repository.PatRepository", f = "PatRepository.kt", l = 45, m = "postPatInteraction")
public final class PostPatInteractionContinuation extends _03X5 {

    public final PatRepository repository;
    public Object result;
    /**
     * Repeated resumptions keep the flag set: OR-ing Integer.MIN_VALUE into a value that already
     * has it changes nothing.
     */
    public int resumeState;
    public PatInteraction interaction;
    public long timestamp;
    public long cursor;

    public PostPatInteractionContinuation(PatRepository repository,
                                          _03X3<? super PostPatInteractionContinuation> continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("PatRepository@c346.postPatInteraction$1");
        this.result = value;
        // flag the call as a resumption
        this.resumeState |= Integer.MIN_VALUE;
        Object result = repository.postPatInteraction(0L, 0L, null, this);
        TraceLogger.end("PatRepository@c346.postPatInteraction$1");
        return result;
    }
}
