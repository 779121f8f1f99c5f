/*
 * Carries the suspended state of AILiveWorkflowAdapter.isNewFrameworkType. When resumed,
 * invokeSuspend stores the value in result, sets the top bit of resultFlags and calls
 * isNewFrameworkType again with a null first argument and itself, bracketed by a TraceLogger
 * section.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.ailive.workflow.AILiveWorkflowAdapter;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.ailive.workflow.AILiveWorkflowAdapter", f = "AILiveWorkflowAdapter.kt", l = 57, m = "isNewFrameworkType")
public final class IsNewFrameworkTypeContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final AILiveWorkflowAdapter adapter;

    public IsNewFrameworkTypeContinuation(AILiveWorkflowAdapter adapter, Continuation<? super IsNewFrameworkTypeContinuation> continuation) {
        super((Continuation) continuation);
        this.adapter = adapter;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("AILiveWorkflowAdapter@f171.isNewFrameworkType$1");
        result = value;
        // Must be set before the call so the method treats this as a resume.
        resultFlags |= 0x80000000;
        Object outcome = adapter.isNewFrameworkType(null, this);
        TraceLogger.end("AILiveWorkflowAdapter@f171.isNewFrameworkType$1");
        return outcome;
    }
}
