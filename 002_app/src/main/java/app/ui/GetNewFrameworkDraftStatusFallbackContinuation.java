/*
 * Resumes a suspended AIGCArchNewFrameworkDraftTools call. The trace section is labelled
 * getNewFrameworkDraftStatus$3, but invokeSuspend calls getNewFrameworkDraftStatusFallback,
 * passing a null argument and this continuation.
 */
package app.ui;

/** 第二个 getNewFrameworkDraftStatus 挂起调用的续体。 */
@CoroutineDebugInfo(f = "AIGCArchNewFrameworkDraftTools.kt", c = "com.ss.android.ugc.aweme.tools.draft.draftbox.utils.aigc.AIGCArchNewFrameworkDraftTools", m = "getNewFrameworkDraftStatus", l = 142)
public final class GetNewFrameworkDraftStatusFallbackContinuation extends StateMachineContinuation {
    public int label;

    public Object result;

    public final AIGCArchNewFrameworkDraftTools this$0;

    public GetNewFrameworkDraftStatusFallbackContinuation(AIGCArchNewFrameworkDraftTools aIGCArchNewFrameworkDraftTools, ContinuationHandle<? super GetNewFrameworkDraftStatusFallbackContinuation> continuation) {
        super(continuation);
        this.this$0 = aIGCArchNewFrameworkDraftTools;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIGCArchNewFrameworkDraftTools@d6e0.getNewFrameworkDraftStatus$3");
        result = obj;
        // With label at 1, OR-ing in Integer.MIN_VALUE gives -2147483647: the state number stays
        // in the low bits while the sign bit is set.
        label |= Integer.MIN_VALUE;
        // The return value, whether a result or the suspend marker, is passed straight back to the
        // caller.
        Object objGetNewFrameworkDraftStatusFallback = this$0.getNewFrameworkDraftStatusFallback(null, this);
        TraceLogger.end("AIGCArchNewFrameworkDraftTools@d6e0.getNewFrameworkDraftStatus$3");
        return objGetNewFrameworkDraftStatusFallback;
    }
}
