/*
 * Carries the suspended state of AIGCArchNewFrameworkDraftTools.restoreWorkflowsByCreationIds,
 * with a LifecycleOwner in L$0 and a long in J$0. invokeSuspend saves the value it is resumed
 * with, sets the sign bit of label, and calls restoreWorkflowsByCreationIds with two null
 * arguments and this continuation.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

/** restoreWorkflowsByCreationIds 挂起调用的续体。 */
@CoroutineDebugInfo(f = "AIGCArchNewFrameworkDraftTools.kt", c = "com.ss.android.ugc.aweme.tools.draft.draftbox.utils.aigc.AIGCArchNewFrameworkDraftTools", m = "restoreWorkflowsByCreationIds", l = {87, 91, 112})
public final class RestoreWorkflowsByCreationIdsContinuation extends StateMachineContinuation {
    public LifecycleOwner L$0;

    // J$0 is a primitive long, so it stays 0 until code outside this class assigns it.
    public long J$0;

    public int label;

    public Object result;

    public final AIGCArchNewFrameworkDraftTools this$0;

    public RestoreWorkflowsByCreationIdsContinuation(AIGCArchNewFrameworkDraftTools aIGCArchNewFrameworkDraftTools, ContinuationHandle<? super RestoreWorkflowsByCreationIdsContinuation> continuation) {
        super(continuation);
        this.this$0 = aIGCArchNewFrameworkDraftTools;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIGCArchNewFrameworkDraftTools@d6e0.restoreWorkflowsByCreationIds$1");
        result = obj;
        label |= Integer.MIN_VALUE;
        Object objRestoreWorkflowsByCreationIds = this$0.restoreWorkflowsByCreationIds(null, null, this);
        TraceLogger.end("AIGCArchNewFrameworkDraftTools@d6e0.restoreWorkflowsByCreationIds$1");
        return objRestoreWorkflowsByCreationIds;
    }
}
