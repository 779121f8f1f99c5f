/*
 * Carries the suspended state of AILiveWorkflowAdapter.observeDownloadProgress. When resumed,
 * invokeSuspend writes the value into data, sets the top bit of resultFlags and calls the adapter
 * method again with itself as continuation, all within a named TraceLogger section.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.ailive.workflow.AILiveWorkflowAdapter;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.ailive.workflow.AILiveWorkflowAdapter", f = "AILiveWorkflowAdapter.kt", l = {197, 199, 205}, m = "observeDownloadProgress")
public final class ObserveDownloadProgressContinuation extends ContinuationImpl {
    public Object data;
    // result is never written here; the resumed value lands in data.
    public Object result;
    public int resultFlags;
    public final AILiveWorkflowAdapter adapter;

    public ObserveDownloadProgressContinuation(AILiveWorkflowAdapter adapter, Continuation<? super ObserveDownloadProgressContinuation> continuation) {
        super((Continuation) continuation);
        this.adapter = adapter;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("AILiveWorkflowAdapter@f171.observeDownloadProgress$1");
        data = value;
        // The flag is set after data so both are in place before the call.
        resultFlags |= 0x80000000;
        Object outcome = adapter.observeDownloadProgress(null, this);
        TraceLogger.end("AILiveWorkflowAdapter@f171.observeDownloadProgress$1");
        return outcome;
    }
}
