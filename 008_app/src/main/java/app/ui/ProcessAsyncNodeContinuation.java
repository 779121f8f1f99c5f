/*
 * Keeps the state of a suspended processAsyncNode call on the pipeline, holding a saved value, the
 * resume result and the label. When resumed, it records the result and calls processAsyncNode
 * again with null arguments and this object, returning whatever that call returns, between trace
 * begin and end markers.
 */
package app.ui;

@_0ACI(c = "com.ss.android.ugc.aweme.tars.impl.TarsStreamPipelineExecution", f = "TarsStreamPipelineExecution.kt", l = 463, m = "processAsyncNode")
public final class ProcessAsyncNodeContinuation extends _03X5 {
    public final StreamPipeline pipeline;
    public Object savedFirst;
    public Object result;
    public int label;

    public ProcessAsyncNodeContinuation(StreamPipeline tarsStreamPipelineExecution, _03X3<? super ProcessAsyncNodeContinuation> completion) {
        super((_03X3) completion);
        this.pipeline = tarsStreamPipelineExecution;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("TarsStreamPipelineExecution@1e2.processAsyncNode$1");
        this.result = obj;
        // Only the top bit is set, leaving the lower bits of label unchanged before
        // processAsyncNode reads it.
        this.label |= Integer.MIN_VALUE;
        StreamPipeline tarsStreamPipelineExecution = this.pipeline;
        Object processAsyncNode = tarsStreamPipelineExecution.processAsyncNode(null, null, this);
        TraceLogger.end("TarsStreamPipelineExecution@1e2.processAsyncNode$1");
        return processAsyncNode;
    }
}
