/*
 * Carries the suspended state of AILiveWorkflowAdapter.onSubmit. When resumed, invokeSuspend
 * stores the value in result, sets the top bit of resultFlags and calls onSubmit again with a null
 * input and itself, wrapped in a named TraceLogger section.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.ailive.workflow.AILiveWorkflowAdapter;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.ailive.workflow.AILiveWorkflowAdapter", f = "AILiveWorkflowAdapter.kt", l = 68, m = "onSubmit")
public final class OnSubmitContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final AILiveWorkflowAdapter adapter;

    public OnSubmitContinuation(AILiveWorkflowAdapter adapter, Continuation<? super OnSubmitContinuation> continuation) {
        super((Continuation) continuation);
        this.adapter = adapter;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("AILiveWorkflowAdapter@f171.onSubmit$1");
        result = value;
        resultFlags |= 0x80000000;
        Object outcome = adapter.onSubmit(null, this);
        TraceLogger.end("AILiveWorkflowAdapter@f171.onSubmit$1");
        return outcome;
    }
}
