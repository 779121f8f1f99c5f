/*
 * Resumes AIGCArchNewFrameworkDraftTools.getGradeDownCount after a suspension. invokeSuspend saves
 * the value it receives in result, marks label, and calls getGradeDownCount again with a null
 * first argument and this continuation.
 */
package app.ui;

/** getGradeDownCount 挂起调用的续体。 */
@CoroutineDebugInfo(f = "AIGCArchNewFrameworkDraftTools.kt", c = "com.ss.android.ugc.aweme.tools.draft.draftbox.utils.aigc.AIGCArchNewFrameworkDraftTools", m = "getGradeDownCount", l = 331)
public final class GetGradeDownCountContinuation2 extends StateMachineContinuation {
    /**
     * There are no L$ fields here, so label and result are the only state carried between calls,
     * besides the owner held in this$0.
     */
    public int label;

    public Object result;

    public final AIGCArchNewFrameworkDraftTools this$0;

    public GetGradeDownCountContinuation2(AIGCArchNewFrameworkDraftTools aIGCArchNewFrameworkDraftTools, ContinuationHandle<? super GetGradeDownCountContinuation2> continuation) {
        super(continuation);
        this.this$0 = aIGCArchNewFrameworkDraftTools;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIGCArchNewFrameworkDraftTools@d6e0.getGradeDownCount$1");
        result = obj;
        label |= Integer.MIN_VALUE;
        Object objGetGradeDownCount = this$0.getGradeDownCount(null, this);
        TraceLogger.end("AIGCArchNewFrameworkDraftTools@d6e0.getGradeDownCount$1");
        return objGetGradeDownCount;
    }
}
