/*
 * Carries the suspended state of AILiveWorkflowAdapter.observeWorkflowState. On resume,
 * invokeSuspend writes the value into input, sets the top bit of resultFlags and re-enters
 * observeWorkflowState with itself, inside a named TraceLogger section.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import com.ss.android.ugc.aweme.aigc.ailive.workflow.AILiveWorkflowAdapter;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.ailive.workflow.AILiveWorkflowAdapter", f = "AILiveWorkflowAdapter.kt", l = {88, 90, 103}, m = "observeWorkflowState")
public final class ObserveWorkflowStateContinuation2 extends ContinuationImpl {
    public Object result;
    // lifecycle, flag and flag2 are not written in this class; their types match the
    // Lifecycle-or-object and two boolean parameters the call passes.
    public Lifecycle lifecycle;
    public boolean flag;
    public boolean flag2;
    public Object input;
    public int resultFlags;
    public final AILiveWorkflowAdapter adapter;

    public ObserveWorkflowStateContinuation2(AILiveWorkflowAdapter adapter, Continuation<? super ObserveWorkflowStateContinuation2> continuation) {
        super((Continuation) continuation);
        this.adapter = adapter;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("AILiveWorkflowAdapter@f171.observeWorkflowState$1");
        input = value;
        resultFlags |= 0x80000000;
        // Arguments are null, null, false, false, so a resume depends on what this object holds.
        Object outcome = adapter.observeWorkflowState(null, null, false, false, this);
        TraceLogger.end("AILiveWorkflowAdapter@f171.observeWorkflowState$1");
        return outcome;
    }
}
