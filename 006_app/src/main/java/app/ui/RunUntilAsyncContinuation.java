/*
 * Carries the suspended state of AILiveWorkflowAdapter.runUntilAsync. When resumed, invokeSuspend
 * stores the value in result, sets the top bit of resultFlags and calls runUntilAsync again with a
 * null first argument and itself, wrapped in a named TraceLogger section.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.ailive.workflow.AILiveWorkflowAdapter;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.ailive.workflow.AILiveWorkflowAdapter", f = "AILiveWorkflowAdapter.kt", l = 169, m = "runUntilAsync")
public final class RunUntilAsyncContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final AILiveWorkflowAdapter adapter;

    public RunUntilAsyncContinuation(AILiveWorkflowAdapter adapter, Continuation<? super RunUntilAsyncContinuation> continuation) {
        super((Continuation) continuation);
        this.adapter = adapter;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("AILiveWorkflowAdapter@f171.runUntilAsync$1");
        result = value;
        resultFlags |= 0x80000000;
        Object outcome = adapter.runUntilAsync(null, this);
        TraceLogger.end("AILiveWorkflowAdapter@f171.runUntilAsync$1");
        return outcome;
    }
}
