/*
 * Carries the suspended state of AIGroupShotServiceImpl.loadTemplatesForGetStartedCard: result
 * receives the resumption value and label tracks progress. sessionInfo is a SessionInfo field kept
 * with them. invokeSuspend re-enters the method with this object, inside a trace section named
 * after it.
 */
package app.ui;

import com.ss.android.ugc.aweme.groupshot.AIGroupShotServiceImpl;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

/**
 * Continuation for {@link AIGroupShotServiceImpl#loadTemplatesForGetStartedCard}.
 * Suspend method bodies are compiled into anonymous ContinuationImpl subclasses.
 */
@DebugMetadata(
    f = "AIGroupShotServiceImpl.kt",
    l = {71, 78},
    m = "loadTemplatesForGetStartedCard",
    c = "com.ss.android.ugc.aweme.groupshot.AIGroupShotServiceImpl"
)
public final class LoadTemplatesForGetStartedCardContinuation extends ContinuationImpl {
    public SessionInfo sessionInfo;
    public Object result;
    public int label;
    public final AIGroupShotServiceImpl impl;

    public LoadTemplatesForGetStartedCardContinuation(AIGroupShotServiceImpl impl,
                                                       Continuation<? super LoadTemplatesForGetStartedCardContinuation> continuation) {
        super(continuation);
        this.impl = impl;
    }

    @Override
    public Object invokeSuspend(Object result) {
        TraceLogger.begin("AIGroupShotServiceImpl@97f9.loadTemplatesForGetStartedCard$1");
        this.result = result;
        // Setting the sign bit of label before re-entering the method leaves the lower bits, which
        // hold its progress, unchanged.
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null and this object is the continuation; the method's return
        // value goes back to the caller unchanged.
        Object ret = impl.loadTemplatesForGetStartedCard(null, null, this);
        TraceLogger.end("AIGroupShotServiceImpl@97f9.loadTemplatesForGetStartedCard$1");
        return ret;
    }
}
