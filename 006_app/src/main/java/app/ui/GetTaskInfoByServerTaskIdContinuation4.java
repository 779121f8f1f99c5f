/*
 * Carries the suspended state of AILiveWorkflowAdapter.getTaskInfoByServerTaskId. On resume,
 * invokeSuspend saves the value, flags the object and calls the adapter method again with itself
 * as continuation, wrapped in a named TraceLogger section.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.ailive.workflow.AILiveWorkflowAdapter;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.ailive.workflow.AILiveWorkflowAdapter", f = "AILiveWorkflowAdapter.kt", l = {161, 162, 162, 163}, m = "getTaskInfoByServerTaskId")
public final class GetTaskInfoByServerTaskIdContinuation4 extends ContinuationImpl {
    public Object data;
    public Object result;
    public int resultFlags;
    public final AILiveWorkflowAdapter adapter;

    public GetTaskInfoByServerTaskIdContinuation4(AILiveWorkflowAdapter adapter, Continuation<? super GetTaskInfoByServerTaskIdContinuation4> continuation) {
        super((Continuation) continuation);
        this.adapter = adapter;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("AILiveWorkflowAdapter@f171.getTaskInfoByServerTaskId$1");
        // The resumed value goes into data, not result; result is never written in this class.
        data = value;
        // Top bit marks this object as being resumed.
        resultFlags |= 0x80000000;
        // The task-id argument is null.
        Object outcome = adapter.getTaskInfoByServerTaskId(null, this);
        TraceLogger.end("AILiveWorkflowAdapter@f171.getTaskInfoByServerTaskId$1");
        return outcome;
    }
}
