/*
 * Carries the suspended state of AIGroupShotServiceImpl.loadTemplatesUsedBefore, which takes only
 * a continuation. result stores the resumption value and label tracks progress. invokeSuspend
 * re-enters the method with this object inside a named trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.groupshot.AIGroupShotServiceImpl;

/**
 * Continuation for {@link AIGroupShotServiceImpl#loadTemplatesUsedBefore}.
 * Suspend method bodies are compiled into anonymous ContinuationImpl subclasses.
 */
@DebugMetadata(
    f = "AIGroupShotServiceImpl.kt",
    l = {55},
    m = "loadTemplatesUsedBefore",
    c = "com.ss.android.ugc.aweme.groupshot.AIGroupShotServiceImpl"
)
public final class LoadTemplatesUsedBeforeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AIGroupShotServiceImpl impl;

    public LoadTemplatesUsedBeforeContinuation(AIGroupShotServiceImpl impl,
                                                Continuation<? super LoadTemplatesUsedBeforeContinuation> continuation) {
        super(continuation);
        this.impl = impl;
    }

    @Override
    public Object invokeSuspend(Object result) {
        TraceLogger.begin("AIGroupShotServiceImpl@97f9.loadTemplatesUsedBefore$1");
        this.result = result;
        // Setting the sign bit of label before the call leaves the lower progress bits unchanged.
        this.label |= Integer.MIN_VALUE;
        Object ret = impl.loadTemplatesUsedBefore(this);
        TraceLogger.end("AIGroupShotServiceImpl@97f9.loadTemplatesUsedBefore$1");
        return ret;
    }
}
