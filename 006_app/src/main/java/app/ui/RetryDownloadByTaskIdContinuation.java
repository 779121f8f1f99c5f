/*
 * Carries the suspended state of AILiveWorkflowAdapter.retryDownloadByTaskId. On resume,
 * invokeSuspend stores the value in downloadInfo, flags the object and calls the adapter method
 * again with itself as continuation, inside a named TraceLogger section.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.ailive.workflow.AILiveWorkflowAdapter;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.ailive.workflow.AILiveWorkflowAdapter", f = "AILiveWorkflowAdapter.kt", l = 177, m = "retryDownloadByTaskId")
public final class RetryDownloadByTaskIdContinuation extends ContinuationImpl {
    /**
     * Neither data nor result is written in this class.
     */
    public Object data;
    public Object downloadInfo;
    public Object result;
    public int resultFlags;
    public final AILiveWorkflowAdapter adapter;

    public RetryDownloadByTaskIdContinuation(AILiveWorkflowAdapter adapter, Continuation<? super RetryDownloadByTaskIdContinuation> continuation) {
        super((Continuation) continuation);
        this.adapter = adapter;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("AILiveWorkflowAdapter@f171.retryDownloadByTaskId$1");
        // The resumed value lands in downloadInfo rather than result.
        downloadInfo = value;
        resultFlags |= 0x80000000;
        // Both leading arguments are null.
        Object outcome = adapter.retryDownloadByTaskId(null, null, this);
        TraceLogger.end("AILiveWorkflowAdapter@f171.retryDownloadByTaskId$1");
        return outcome;
    }
}
