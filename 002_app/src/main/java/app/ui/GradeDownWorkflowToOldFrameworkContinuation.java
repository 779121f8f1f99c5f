/*
 * Holds the suspended state of a grade-down call on AIGCArchNewFrameworkDraftTools; its typed
 * fields include a LifecycleOwner, an AIGCWorkflowCreationService and a TaskEntry. On resume,
 * invokeSuspend saves the incoming value, sets the sign bit of label, and calls gradeDownWorkflows
 * with three null arguments and this continuation, while the trace section is named after
 * gradeDownWorkflowToOldFramework.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationService;

/** gradeDownWorkflowToOldFramework 挂起调用的续体。 */
@CoroutineDebugInfo(f = "AIGCArchNewFrameworkDraftTools.kt", c = "com.ss.android.ugc.aweme.tools.draft.draftbox.utils.aigc.AIGCArchNewFrameworkDraftTools", m = "gradeDownWorkflowToOldFramework", l = {197, 198, 204, 206, 207, 212})
public final class GradeDownWorkflowToOldFrameworkContinuation extends StateMachineContinuation {
    public Object L$0;

    // L$1, L$2 and L$4 are typed, unlike the Object fields around them, and nothing in this class
    // assigns any of them.
    public LifecycleOwner L$1;

    public AIGCWorkflowCreationService L$2;

    public Object L$3;

    public TaskEntry L$4;

    public Object L$5;

    public Object L$6;

    public int label;

    public Object result;

    public final AIGCArchNewFrameworkDraftTools this$0;

    public GradeDownWorkflowToOldFrameworkContinuation(AIGCArchNewFrameworkDraftTools aIGCArchNewFrameworkDraftTools, ContinuationHandle<? super GradeDownWorkflowToOldFrameworkContinuation> continuation) {
        super(continuation);
        this.this$0 = aIGCArchNewFrameworkDraftTools;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIGCArchNewFrameworkDraftTools@d6e0.gradeDownWorkflowToOldFramework$1");
        result = obj;
        label |= Integer.MIN_VALUE;
        Object objGradeDownWorkflows = this$0.gradeDownWorkflows(null, null, null, this);
        TraceLogger.end("AIGCArchNewFrameworkDraftTools@d6e0.gradeDownWorkflowToOldFramework$1");
        return objGradeDownWorkflows;
    }
}
