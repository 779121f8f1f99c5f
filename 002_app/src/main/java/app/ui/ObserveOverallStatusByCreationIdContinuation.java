/*
 * Carries the paused state of an observe-by-creation-id call on AIGCArchNewFrameworkDraftTools in
 * nine Object fields, L$0 to L$8. invokeSuspend stores the resumed value, flags label, and calls
 * observeStatusByCreationId with three nulls and this object, under a trace section named for
 * observeOverallStatusByCreationId.
 */
package app.ui;

/** observeOverallStatusByCreationId 挂起调用的续体。 */
@CoroutineDebugInfo(f = "AIGCArchNewFrameworkDraftTools.kt", c = "com.ss.android.ugc.aweme.tools.draft.draftbox.utils.aigc.AIGCArchNewFrameworkDraftTools", m = "observeOverallStatusByCreationId", l = {383, 407, 419, 421})
public final class ObserveOverallStatusByCreationIdContinuation extends StateMachineContinuation {
    public Object L$0;

    public Object L$1;

    public Object L$2;

    public Object L$3;

    public Object L$4;

    public Object L$5;

    public Object L$6;

    public Object L$7;

    public Object L$8;

    public int label;

    public Object result;

    public final AIGCArchNewFrameworkDraftTools this$0;

    public ObserveOverallStatusByCreationIdContinuation(AIGCArchNewFrameworkDraftTools aIGCArchNewFrameworkDraftTools, ContinuationHandle<? super ObserveOverallStatusByCreationIdContinuation> continuation) {
        super(continuation);
        this.this$0 = aIGCArchNewFrameworkDraftTools;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIGCArchNewFrameworkDraftTools@d6e0.observeOverallStatusByCreationId$1");
        result = obj;
        // The low bits of label still hold the step and only the sign bit is added, so 3 becomes
        // -2147483645.
        label |= Integer.MIN_VALUE;
        Object objObserveStatusByCreationId = this$0.observeStatusByCreationId(null, null, null, this);
        TraceLogger.end("AIGCArchNewFrameworkDraftTools@d6e0.observeOverallStatusByCreationId$1");
        return objObserveStatusByCreationId;
    }
}
