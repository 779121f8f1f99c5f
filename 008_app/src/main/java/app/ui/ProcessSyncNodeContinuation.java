/*
 * Keeps the state of a suspended processSyncNode call on the pipeline, holding a saved value, the
 * resume result and the label. On resume it stores the result and calls processSyncNode again with
 * null arguments and this object, returning what it returns, inside trace begin and end markers.
 */
package app.ui;

@_0ACI(c = "com.ss.android.ugc.aweme.tars.impl.TarsStreamPipelineExecution", f = "TarsStreamPipelineExecution.kt", l = 454, m = "processSyncNode")
public final class ProcessSyncNodeContinuation extends _03X5 {
    public final StreamPipeline pipeline;
    public Object savedFirst;
    public Object result;
    public int label;

    public ProcessSyncNodeContinuation(StreamPipeline tarsStreamPipelineExecution, _03X3<? super ProcessSyncNodeContinuation> completion) {
        super((_03X3) completion);
        this.pipeline = tarsStreamPipelineExecution;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("TarsStreamPipelineExecution@1e2.processSyncNode$1");
        this.result = obj;
        // Sets just the top bit; the lower bits of label are preserved for the call below.
        this.label |= Integer.MIN_VALUE;
        StreamPipeline tarsStreamPipelineExecution = this.pipeline;
        Object processSyncNode = tarsStreamPipelineExecution.processSyncNode(null, null, this);
        TraceLogger.end("TarsStreamPipelineExecution@1e2.processSyncNode$1");
        return processSyncNode;
    }
}
