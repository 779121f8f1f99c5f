/*
 * Lets AIGCArchNewFrameworkDraftServiceImpl.markDraftAsNewFramework continue after it suspends.
 * invokeSuspend keeps the value it is handed in result, sets the top bit of label, and calls
 * markDraftAsNewFramework again with a null first argument and this continuation, inside a trace
 * section.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.draft.draftbox.utils.aigc.AIGCArchNewFrameworkDraftServiceImpl;

/** markDraftAsNewFramework 挂起调用的续体。 */
@CoroutineDebugInfo(f = "AIGCArchNewFrameworkDraftServiceImpl.kt", c = "com.ss.android.ugc.aweme.tools.draft.draftbox.utils.aigc.AIGCArchNewFrameworkDraftServiceImpl", m = "markDraftAsNewFramework", l = 124)
public final class MarkDraftAsNewFrameworkContinuation extends StateMachineContinuation {
    public Object L$0;

    /**
     * L$1 is typed DraftRecord and L$0 is a plain Object; this class assigns neither of them.
     */
    public DraftRecord L$1;

    public int label;

    public Object result;

    public final AIGCArchNewFrameworkDraftServiceImpl this$0;

    public MarkDraftAsNewFrameworkContinuation(AIGCArchNewFrameworkDraftServiceImpl aIGCArchNewFrameworkDraftServiceImpl, ContinuationHandle<? super MarkDraftAsNewFrameworkContinuation> continuation) {
        super(continuation);
        this.this$0 = aIGCArchNewFrameworkDraftServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIGCArchNewFrameworkDraftServiceImpl@3045.markDraftAsNewFramework$1");
        result = obj;
        label |= Integer.MIN_VALUE;
        Object objMarkDraftAsNewFramework = this$0.markDraftAsNewFramework(null, this);
        TraceLogger.end("AIGCArchNewFrameworkDraftServiceImpl@3045.markDraftAsNewFramework$1");
        return objMarkDraftAsNewFramework;
    }
}
