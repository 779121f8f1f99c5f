/*
 * Keeps the suspended state of AIGCArchNewFrameworkDraftTools.performGradeDown, with an
 * ICreationAsyncTaskManager in L$4 and a ParentTaskInput in L$5. invokeSuspend stores the value it
 * is resumed with, sets the sign bit of label, and calls performGradeDown with four null arguments
 * followed by this continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager;
import com.ss.android.ugc.aweme.aigc.asynctask.models.ParentTaskInput;

/** performGradeDown 挂起调用的续体。 */
@CoroutineDebugInfo(f = "AIGCArchNewFrameworkDraftTools.kt", c = "com.ss.android.ugc.aweme.tools.draft.draftbox.utils.aigc.AIGCArchNewFrameworkDraftTools", m = "performGradeDown", l = {277, 294, 319, 322})
public final class PerformGradeDownContinuation extends StateMachineContinuation {
    public Object L$0;

    public Object L$1;

    public Object L$2;

    public Object L$3;

    public ICreationAsyncTaskManager L$4;

    public ParentTaskInput L$5;

    public int label;

    public Object result;

    public final AIGCArchNewFrameworkDraftTools this$0;

    public PerformGradeDownContinuation(AIGCArchNewFrameworkDraftTools aIGCArchNewFrameworkDraftTools, ContinuationHandle<? super PerformGradeDownContinuation> continuation) {
        super(continuation);
        this.this$0 = aIGCArchNewFrameworkDraftTools;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIGCArchNewFrameworkDraftTools@d6e0.performGradeDown$1");
        result = obj;
        // A state of 1 turns into -2147483647, so the low bits still hold the step number while
        // the value becomes negative.
        label |= Integer.MIN_VALUE;
        Object objPerformGradeDown = this$0.performGradeDown(null, null, null, null, this);
        TraceLogger.end("AIGCArchNewFrameworkDraftTools@d6e0.performGradeDown$1");
        return objPerformGradeDown;
    }
}
