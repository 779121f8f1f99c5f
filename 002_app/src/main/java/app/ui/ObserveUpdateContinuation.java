/*
 * Holds the suspended state of AIGCArchNewFrameworkDraftTools.observeUpdate. invokeSuspend stores
 * the value it is resumed with, sets the top bit of label, and calls observeUpdate again.
 */
package app.ui;

/** observeUpdate 挂起调用的续体。 */
@CoroutineDebugInfo(f = "AIGCArchNewFrameworkDraftTools.kt", c = "com.ss.android.ugc.aweme.tools.draft.draftbox.utils.aigc.AIGCArchNewFrameworkDraftTools", m = "observeUpdate", l = 172)
public final class ObserveUpdateContinuation extends StateMachineContinuation {
    public Object result;

    public int label;

    public final AIGCArchNewFrameworkDraftTools this$0;

    public ObserveUpdateContinuation(AIGCArchNewFrameworkDraftTools aIGCArchNewFrameworkDraftTools, ContinuationHandle<? super ObserveUpdateContinuation> continuation) {
        super(continuation);
        this.this$0 = aIGCArchNewFrameworkDraftTools;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIGCArchNewFrameworkDraftTools@d6e0.observeUpdate$1");
        result = obj;
        this.label |= Integer.MIN_VALUE;
        // Here the continuation is the third argument, with null on both sides of it, so the
        // argument order differs from the other continuations shown.
        Object objObserveUpdate = this$0.observeUpdate(null, null, this, null);
        TraceLogger.end("AIGCArchNewFrameworkDraftTools@d6e0.observeUpdate$1");
        return objObserveUpdate;
    }
}
