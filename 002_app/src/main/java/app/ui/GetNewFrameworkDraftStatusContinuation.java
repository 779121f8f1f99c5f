/*
 * Resumes AIGCArchNewFrameworkDraftTools.getNewFrameworkDraftStatus after a suspension.
 * invokeSuspend stores the incoming value in result, sets the top bit of label, and calls the
 * method again with a null first argument and this continuation, between the begin and end of a
 * trace section.
 */
package app.ui;

/** getNewFrameworkDraftStatus 挂起调用的续体。 */
@CoroutineDebugInfo(f = "AIGCArchNewFrameworkDraftTools.kt", c = "com.ss.android.ugc.aweme.tools.draft.draftbox.utils.aigc.AIGCArchNewFrameworkDraftTools", m = "getNewFrameworkDraftStatus", l = 129)
public final class GetNewFrameworkDraftStatusContinuation extends StateMachineContinuation {
    /**
     * L$0 to L$2 are public Object fields that nothing in this class reads or writes; their values
     * are set and used outside it.
     */
    public Object L$0;

    public Object L$1;

    public Object L$2;

    public int label;

    public Object result;

    public final AIGCArchNewFrameworkDraftTools this$0;

    public GetNewFrameworkDraftStatusContinuation(AIGCArchNewFrameworkDraftTools aIGCArchNewFrameworkDraftTools, ContinuationHandle<? super GetNewFrameworkDraftStatusContinuation> continuation) {
        super(continuation);
        this.this$0 = aIGCArchNewFrameworkDraftTools;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIGCArchNewFrameworkDraftTools@d6e0.getNewFrameworkDraftStatus$1");
        result = obj;
        label |= Integer.MIN_VALUE;
        Object objGetNewFrameworkDraftStatus = this$0.getNewFrameworkDraftStatus(null, this);
        TraceLogger.end("AIGCArchNewFrameworkDraftTools@d6e0.getNewFrameworkDraftStatus$1");
        return objGetNewFrameworkDraftStatus;
    }
}
